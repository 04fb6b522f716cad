// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.servicos.LocalON (not
// served by any registry).
package techne.hades.nucleo.rn.servicos;

import org.springframework.stereotype.Service;

@Service("localON")
public class LocalONImpl implements LocalON {
}
