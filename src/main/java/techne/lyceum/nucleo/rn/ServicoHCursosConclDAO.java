package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;

/**
 * Serviço de acesso ao histórico de cursos concluídos ({@link Ly_h_cursos_concl}).
 * 
 */
public interface ServicoHCursosConclDAO extends IServicoDAO<Ly_h_cursos_concl> {

	/**
	 * Método que executa as validações pertinentes.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	void validaCursoConcluido(Ly_h_cursos_concl entidadeVelha, Ly_h_cursos_concl entidadeNova, OperacaoDAO operacao);

	/**
	 * Método que retorna a lista de encerramentos de um determinado aluno.
	 * 
	 * @param aluno o código do aluno.
	 * @return lista de encerramentos do aluno
	 */
	List<Ly_h_cursos_concl> listaEncerramentos(String aluno);

	/**
	 * Método que retorna os encerramentos do aluno para emissão de diploma.
	 * 
	 * @param codAluno o código do aluno.
	 * @param atributos atributos da query.
	 * @return lista de encerramentos do aluno
	 */
	List<Ly_h_cursos_concl> listarDiploma(String codAluno, QueryAttributes atributos);

	/**
	 * Método de listagem dos cursos concluídos em outra faculdade.
	 * 
	 * @param codAluno o código do aluno. 
	 * @param cursoReferencia o código do curso de referência.
	 * 
	 * @return o {@link List} com os registros encontrados.
	 */
	List<DataMap> listarOutraFaculdade(String codAluno, String cursoReferencia);

	/**
	 * Método que retorna a lista de encerramentos do aluno filtrada por curso,
	 * ano e período.
	 * 
	 * @param aluno o código do aluno.
	 * @param curso o código do curso.
	 * @param ano o ano letivo.
	 * @param periodo o código do período.
	 * @return lista de encerramentos do aluno.
	 */
	List<Ly_h_cursos_concl> listaEncerramentos(String aluno, String curso, String ano, String periodo);
}
