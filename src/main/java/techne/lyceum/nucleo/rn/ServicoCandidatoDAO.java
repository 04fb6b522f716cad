package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;

/**
 * DAO for Ly_candidato. Basic persistence comes from IServicoDAO, and candidate-specific queries
 * are added here.
 */
public interface ServicoCandidatoDAO extends IServicoDAO<Ly_candidato>{
	/* *************************************************************************************************
	 *                        													   		 *
	 *  Métodos relacionados a CANDIDATO	  	                    						 *															 *
	 *                      														   		 *
	 **************************************************************************************************/

	/**
	 * Consulta o candidato baseado no concurso e indice do curso que o
	 * candidato se inscreveu
	 * @param aluno
	 * @param concurso
	 * @param indice
	 * @return Retorna o curso que foi registrado na inscrição
	 */
	String obterCursoVestDoCandidato(String aluno, String concurso, Short indice);

	/**
	 * The three-argument overload also filters by CPF. The two-argument form leaves CPF out.
	 */
	List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso, String curso);

	List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso);

	/**
	 * Single-row counterpart of listarCandidatoSearch. Here too, only the three-argument form
	 * takes a CPF.
	 */
	DataMap getCandidatoSearch(String candidato, String concurso, String curso);

	DataMap getCandidatoSearch(String candidato, String concurso);
	/**
	 * Obtém um candidato ( Ly_candidato) com a situação CADASTRADO ou SEM APROVAÇÃO no respectivo concurso e ofertaCurso. 
	 * 
	 * Caso contrário, o método retorna null. 
	 * 
	 * @param candidato
	 * @param cpf
	 * @param concurso
	 * @param curso
	 * @param oferta
	 * @return Ly_candidato Candidato
	 */
	Ly_candidato getCandidatoCaptacao(String candidato, String cpf, String concurso,String curso,String oferta);
	
	/**
	 * Replica o candidato para o novo concurso selecionado
	 */
	void replicaCandidato(String aluno, String concurso, Short curso);

	/**
	 * Lista por candidato (aluno) uma lista de colunas pedidas
	 * @param pessoa
	 * @param cpf
	 * @param curso
	 * @param oferta
	 * @param situacao
	 * @param concurso
	 * @param dataInicio
	 * @param dataFim
	 * @param atributos
	 * @return 

	 */
	List<DataMap> listarDadoCandidato(String pessoa, String cpf, String curso, String oferta,String situacao,String concurso, Date dataInicio, Date dataFim, QueryAttributes atributos);

	/**
	 * divisao is a numeric key, while the other filters are codes passed as strings.
	 */
	List<Ly_candidato> listarCandidatoCaptacao(String aluno, String candidatoVest, Long divisao, String cpf, String curso, QueryAttributes atributos);

	/**
	 * Lista o candidato com a pessoa
	 * @param unidadeEnsino
	 * @param unidadeFisica
	 * @param Curso
	 * @param CPF
	 * @param concurso
	 * @return
	 */
	List<Ly_candidato> listarCandidato(String unidadeEnsino, String unidadeFisica, String Curso, String CPF, String concurso);

	/**
	 * Busca o candidato baseado no prospecto
	 * @param ComprCaptacao
	 * @param concurso
	 * @param codUnidadeEnsino
	 * @param codUnidadeFisica
	 * @param codCurso
	 * @return 
	 */
	Ly_candidato obterCandidato(String ComprCaptacao, String concurso, String codUnidadeEnsino, String codUnidadeFisica, String codCurso);

	/**
	 * Assigns another exam horario to the candidate within the given course offer.
	 */
	void alterarHorarioProva(String candidato, String ofertaCurso, Long horario);
	
	/**
	 * Lista a situação em que o candidato se encontra 
	 * em um Contexto específico de Concurso
	 * @return
	 */
	List<DataMap> listaSituacaoCandidato();

	/**
	 * Candidates convocados in the concurso for the given offer. atributos carries the query
	 * options.
	 */
	List<Ly_candidato> listarConvocados(final String concurso,final String idOfertaCurso, QueryAttributes atributos);
	
	/**
	 * Método para buscar a oferta do curso de um candidato específico.
	 *
	 * @param candidato
	 * @param concurso
	 * @param oferta
	 * @return o curso da oferta em que o candidato se inscreveu no concurso
	 */
	Ly_curso_vest obterCursoConvocado(String candidato, String concurso, String oferta);

	/**
	 * Método para listar todos os candidatos inscritos em uma determinada oferta,
	 * <strong>sem considerar concurso e curso</strong>, e retornar com os seguintes campos: <br> 
	 * VEST, CONCURSO, CURSO E SITUACAO.  <br>
	 * @param oferta				            Oferta
	 * @param colunas				        Colunas para serem exibidas.
	 * @param atributos			 			Atributos de consulta
	 * @return lista com os dados de cada candidato
	 */
	public List<DataMap> listarCandidatosSituacaoPorOferta(final Long oferta,final String colunas, final QueryAttributes atributos);

	/**
	 * Lista todos os candidatos de determinado concurso.
	 * 
	 * @param concurso   		 Concurso
	 * @param colunas   	 		 Colunas
	 * @param attributos 	 Atributos de consulta
	 * @return List<DataMap>
	 */
	public List<DataMap> listarCandidatosSituacaoPorConcurso(final String concurso, final String colunas, final QueryAttributes attributos);

	/**
	 * True when the candidate is registered in the concurso for the given offer id.
	 */
	boolean existeCandidatoInscritoNoConcurso(String candidato, final String concurso, final String idOfertaCurso);
	
}
