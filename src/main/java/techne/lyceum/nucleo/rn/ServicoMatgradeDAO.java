package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;

/**
 * DAO contract for Ly_matgrade. Most lookups take the aluno code, and several also take ano as a
 * Short and semestre as a Byte.
 */
public interface ServicoMatgradeDAO extends IServicoDAO<Ly_matgrade> {
	
	/**
	 * Método para listar todos os registros de Ly_matgrade com base FK Ly_aluno:
	 * @param codAluno String.<br><br>
	 */
	public List<Ly_matgrade> listar(
		/*PK*/String codAluno
	);

	/**
	 * Método para obter entidade Ly_matgrade por PK:
	 * @param codAluno String. <br><br>
	 */
	public Ly_matgrade listarMatGrade(
		/*PK*/String codAluno
	);
	
	/**
	 * Método para listar Ly_matgrade por Aluno e Situação associado:
	 * @param codAluno String.<br><br>
	 * @param situacoes String..<br><br>
	 */
	public List<Ly_matgrade> listarMatGradePorAlunoESituacao(
		/*PK*/String codAluno, String... situacoes
	);
	
	/**
	 * Método para obter entidade Ly_matgrade por Aluno, Grade e Situação associado:
	 * @param codAluno String.<br><br>
	 * @param codGrade Long.<br><br>
	 * @param codSituacao .<br><br>
	 */
	public Ly_matgrade obterMatGradePorAlunoGradeID(
		/*PK*/String codAluno, /*PK*//*IDT*/Long codGrade, /*FK*/String codSituacao
	);
	
	/**
	 * Método para atualizar a situação do Ly_matgrade.<br><br>
	 * 
	 * @param codAluno String.<br><br>
	 * @param codSituacao String.<br><br>
	 * @param dataOperacao Date.<br><br>
	 * @param situacoes String...<br><br>
	 */
	public void atualizaSituacaoMatGradePorAlunoESituacao(
		/*PK*/String codAluno, /*FK*/String codSituacao, Date dataOperacao, /*PK*/ String... situacoes 
	);
	
	/**
	 * Gera ou atualiza o número de chamada do aluno.
	 * @param codAluno String. <br><br>
	 * @param codGrade Long.<br><br>
	 * @param anoAtual Short.<br><br>
	 * @param semestreAtual Byte.<br><br>
	 * @param codTurno Long.<br><br>
	 */
	public Long geraAtualizaNumChamada(
		String codAluno,Long codGrade,Short anoAtual,Byte semestreAtual,Long codTurno		
	);
	
	/**
	 * Obtém a Ly_matgrade mais recente <br><br> 
	 */
	public Ly_matgrade obtemMatGradeMaisRecente(
		String aluno,Short ano,Byte periodo		
	);
	
	/**
	 * Obtem matrículas relacionadas a uma MatGrade
	 */
	public List<Ly_matricula> listarMatriculasMatgrade(String aluno, Short ano, Byte periodo);
	
	
	/**
	 * Both flags are Boolean wrappers, so callers can pass null as well as true or false. Passing
	 * no argument for a varargs situacoes parameter elsewhere in this interface yields an empty
	 * array, not null.
	 */
	public void removerMatgrade(Ly_matgrade entidade, Boolean removeMatric, Boolean removeDiscExtras);
}
