package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.OperacoesMatriculaOnlineTD;

public interface ServicoPermissaoMatricula {

    /**
     * Throws LyceumException when enrolment is refused; several blocking reasons may arrive
     * together in one exception.
     */
    public void verificarPermissaoParaMatricula(ConfigMatricula configMatricula, ContextoTD contexto);

    /**
     * Works out which online edits to enable from the context and configuration.
     */
    public OperacoesMatriculaOnlineTD checarOperacoesPermitidas(ContextoTD contextoNovo, ConfigMatricula configMatricula);
    
    /**
     * Impede o cancelamento quando o currículo não o permite e a disciplina faz parte da série que o aluno está cursando.
     */
    public void verificaPermissaoCancelamento(String curso, String turno, String curriculo, Short serie, String aluno, String disciplina);
    
    /**
	 * <p> Método que verifica se o aluno possui pendências financeiras<br/> 
	 * em relação à pré-matrícula ou matrícula</p>
	 * */
	public DataMap existemPendenciasFinanceirasMatricula(String aluno, String tipoMatricula);
    
}
