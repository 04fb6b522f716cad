/*
 * Empty implementation with no Spring annotation and no behaviour.
 */
package techne.lyceum.argyros.nucleo.rn;

public class ServicoAyAvailDocImpl implements ServicoAyAvailDoc {

}
