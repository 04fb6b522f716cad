package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.td.DadosIngressoCandidatoTD;
import techne.lyceum.nucleo.td.RetornoIngressoCandidatoTD;

/**
 * Interface que possui os métodos específicos para o ingresso de 
 * ensino médio, pré, infantil e regulares.
 *
 */
public interface ServicoIngressoProcessoSeletivo {
	
	/**
	 * Método que orquestra os fluxos para o ingresso de um Candidato que deseja ingressar
	 * no sistema.
	 * 
	 * @param dadosIngressoTD
	 */
	public RetornoIngressoCandidatoTD efetivaIngressoCandidato(DadosIngressoCandidatoTD dadosIngressoTD);
	
	
	/**
	 * Método que orquestra os fluxos para o ingresso de um Aluno na Secretaria.
	 * 
	 * @param aluno
	 */
	public void ingressaAlunoSecretaria(Ly_aluno aluno);
	
	
	/**
	 * Método utilizado na RN IngressarAluno para
	 * gerar o contrato de aluno.
	 * 
	 * @param codAluno
	 * @return DataMap
	 */
	public DataMap geraContratoAlunoAceite(String codAluno);
}
