package com.bradevan.restaurant.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.model.ApiResponse;
import com.bradevan.restaurant.model.login.LoginRequest;
import com.bradevan.restaurant.model.login.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WebServiceLoginTest {

    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
    }

    private void login(String user, String password) throws Exception {
        LoginRequest request = new LoginRequest(new LoginRequest.Data("device", "1", "token", "1", password, user), null);
        WebService.Companion.getInstance().loginRestManager(request, new ApiHandler() {
            @Override
            public void onSuccess(ApiResponse response, Object decodedResponse) {
                result.set(decodedResponse);
            }

            @Override
            public void onError(String message) {
                result.set("error: " + message);
            }

            @Override
            public void onServerError(String message) {
                result.set("server error: " + message);
            }
        });
        StubBackEnd.await(() -> result.get() != null);
    }

    @Test
    public void goodCredentialsGiveTheDecodedSession() throws Exception {
        login("manager", "manager123");
        LoginResponse response = (LoginResponse) result.get();
        assertEquals("Manager", response.getRoleName());
        assertEquals(Integer.valueOf(10), response.getChainDetailsData().getChainId());
        assertEquals(3, response.getChainDetailsData().getLocations().size());
        assertFalse(response.getTId().isEmpty());
    }

    @Test
    public void badPasswordGivesTheServersMessage() throws Exception {
        login("manager", "wrong");
        assertEquals("error: Invalid user name or password", result.get());
    }
}
