/*
 * Holds the allowed progress-step labels as string constants, and ehValido checks a text against
 * them. A null input is rejected, and any text that matches none of the six labels, ignoring case,
 * is rejected too.
 */
package techne.lyceum.nucleo.constantes;

/**
 * Valor 	Descrição
      Atendimento 	Atendimento
      Deferimento 	Deferimento
      Execução 	Execução
      Envio Corresp. 	Envio Corresp.
      Receb.Corresp. 	Receb.Corresp.
      Entrega 	Entrega 
 */
public class TipoAndamento {
    
    public static final String Atendimento = "Atendimento";
    public static final String Deferimento = "Deferimento";
    public static final String Execucao = "Execução";
    public static final String Entrega = "Entrega";
    public static final String EnvioCorrespondencia = "Envio Corresp.";
    public static final String ReciboCorrespondencia = "Receb.Corresp."; 
    
    public static boolean ehValido(String valor){
        
        if(valor == null){
            return false;
        } 
        // The match ignores case but keeps accents and punctuation, so "execução" passes while
        // "Execucao" or "Receb. Corresp." fail.
        if(!valor.equalsIgnoreCase(Atendimento) && !valor.equalsIgnoreCase(Deferimento)&& !valor.equalsIgnoreCase(Execucao) 
           &&!valor.equalsIgnoreCase(EnvioCorrespondencia)&&!valor.equalsIgnoreCase(ReciboCorrespondencia)&&!valor.equalsIgnoreCase(Entrega)){
            return false;
        }            
        return true;
    }
    
}
