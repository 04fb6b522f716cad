package techne.lyceum.argyros.nucleo.rn;

/**
 * 
 * 			   Interface que define a de assinatura dos 
 *   futuros métodos do objeto "ServicoAyValItemCc"
 */
public interface ServicoAyValItemCc {
}
