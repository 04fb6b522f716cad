package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_candidato;

/**
 * Candidate queries and registration for selection processes and online enrollment.
 */
public interface ServicoCandidato {

	/**
	 * Lista os candidatos de acordo com os filtros
	 * @param unidadeEnsino Filtro de unidade de ensino
	 * @param estado Filtro de estado (sem aprovação, aprovado, em atendimento, convocado, matriculado)
	 * @return Retorna os dados NOME, CPF e ID_CANDIDATO de cada item
	 */
	List<DataMap> listarCandidatos(String unidadeEnsino, String estado, QueryAttributes atributosConsulta);

	// Cadastro do candidato a partir do Prospecto no processo de inscrição online.
	Ly_candidato cadastrarCandidatoProspectoInscricao(Long ofertaDeCurso, Long idProspectocaptacao);

	List<Ly_candidato> listarCandidatosPessoaResp(Long pessoaResponsavel, String codConcurso, String codCandidato);

	List<Ly_candidato> listarCandidatosProcessoSeletivo(Long idProspectoCaptacao);

	/**
	 * Returns the prospect id of the candidate's responsible person, limited to the given
	 * unidadeEnsino.
	 */
	Long obterIdProspectoCaptacaoDoResponsavelDoCandidato(String idCandidato, String unidadeEnsino);

	List<Ly_candidato> listarCandidatosHistoricoProcessoSeletivo(Long idProspectoCaptacao);

	// Lista as opções selecionadas ordenadas pela opção selecionada
	List<Ly_candidato> listaroOpcoesCandidatosHistoricoProcessoSeletivo(String candidato, String concurso);

	String obterContratoCandidato(String codAluno);

	/**
	 * True when the candidate is registered in the given graduation concurso.
	 */
	boolean existeCandidatoInscritoNoConcursoGraduacao(String codPessoa, String codigoOferta);
}
