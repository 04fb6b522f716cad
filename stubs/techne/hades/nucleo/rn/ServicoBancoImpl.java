// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoBanco (not served
// by any registry).
package techne.hades.nucleo.rn;

import org.springframework.stereotype.Service;

@Service("servicoBanco")
public class ServicoBancoImpl implements ServicoBanco {
}
