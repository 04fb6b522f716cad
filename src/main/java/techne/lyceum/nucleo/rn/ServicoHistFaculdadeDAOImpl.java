/*
 * Manages a student's records of studies at other institutions in LY_HIST_FACULDADE. On insert,
 * validarOperacao gives the row the student's next ORDEM. When a course is set, it checks the
 * student's options and, if they demand it, that the course is registered for that institution.
 * posOperacao then puts the institution and course names into the entity under the same extra
 * columns that listar returns.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHistFaculdadeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoHistFaculdadeDAO")
public class ServicoHistFaculdadeDAOImpl extends ServicoHistFaculdadeDAOBase implements ServicoHistFaculdadeDAO {
	
	/**
	 * Injected through the setter below; validarOperacao uses it whenever a course is set, so it
	 * must be wired before any insert or update.
	 */
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}

	@Override
	public List<Ly_hist_faculdade> listar(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");

		// The inner joins drop history rows with no matching institution or student. ISNULL
		// prefers the course name registered for that institution in LY_CURSO_OUTRA_INST and falls
		// back to the LY_CURSO name only when that one is null.
		String sql =
			" SELECT HF.*, " +
			"        I.NOME_COMP, " +
			"        A.NOME_COMPL NOME_ALUNO, " +
			"        ISNULL(C2.NOME, C1.NOME) NOME_CURSO " +
			" FROM LY_HIST_FACULDADE HF " +
			" JOIN LY_INSTITUICAO I ON I.OUTRA_FACULDADE = HF.OUTRA_FACULDADE " +
			" JOIN LY_ALUNO A ON A.ALUNO = HF.ALUNO " +
			" LEFT JOIN LY_CURSO C1 ON HF.CURSO = C1.CURSO " +
			" LEFT JOIN (SELECT C.CURSO_OUT_INST, " +
			"                   C.OUTRA_FACULDADE, " +
			"                   C.NOME " +
			"            FROM LY_CURSO_OUTRA_INST C " +
			"            JOIN LY_INSTITUICAO I ON I.OUTRA_FACULDADE = C.OUTRA_FACULDADE) C2 ON HF.CURSO = C2.CURSO_OUT_INST " +
			"                                                                              AND HF.OUTRA_FACULDADE = C2.OUTRA_FACULDADE " +
			" WHERE HF.ALUNO = :aluno";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		
		List<Ly_hist_faculdade> lista = getRepositorio().buscarSQLDTO(sql, param, Ly_hist_faculdade.class);

		return lista;
	}
	
	@Override
	protected void validarOperacao(Ly_hist_faculdade entidadeVelha, Ly_hist_faculdade entidadeNova, OperacaoDAO operacao) {
		// On insert, ORDEM is always overwritten with the next number for the student, whatever
		// the caller set. Updates keep their ORDEM.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			short ordem = 0;
			
			ordem = geraOrdemHistoricoFaculdade(entidadeNova.getAluno());
			
			entidadeNova.setOrdem(ordem);
		}
		
		// Runs only when a course is set, so a record without one skips the options lookup. With a
		// course, the institution must be given as well, since existeCursoOutraInstituicao
		// requires both.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
				&& entidadeNova.getCurso() != null) {
			Ly_opcoes op = servicoOpcoes.obterOpcoesAluno(entidadeNova.getAluno());
			
			if (op == null) {
				throw new LyceumException(MensagemLyceum.get("ServicoHistFaculdadeDAO.opcao.nao.existe"));
			}
			
			// With the flag at "S", an unknown pair is refused: course X at institution Y with no
			// LY_CURSO_OUTRA_INST row raises the message with X and Y as its arguments.
			if (op.getExige_cad_curso_inst().equals("S")) {
				if (!existeCursoOutraInstituicao(entidadeNova.getOutra_faculdade(), entidadeNova.getCurso())) {
					throw new LyceumException(MensagemLyceum.get("ServicoHistFaculdadeDAO.curso.outra.instituicao.nao.existe", 
							new Object[] {entidadeNova.getCurso(), entidadeNova.getOutra_faculdade()}));
				}
			}
			
		}		
	}
	
	private boolean existeCursoOutraInstituicao(String outrafaculdade, String curso) {
		Validacoes.validarCampoObrigatorio(outrafaculdade, "Instituição");
		Validacoes.validarCampoObrigatorio(curso, "Código do Curso");
		
		String sql = "Select 1 from Ly_curso_outra_inst where OUTRA_FACULDADE = :outrafaculdade "
				+ "and CURSO_OUT_INST = :curso ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("outrafaculdade", outrafaculdade);
		params.put("curso", curso);
		
		return getRepositorio().existeRegistroSql(sql, params);
	}
	
	/**
	 * Gera um código(ORDEM) sequencial para o aluno em LY_HIST_FACULDADE
	 * 
	 * @param codAluno Código do aluno cadastrado
	 * @return Retorna o código gerado para o aluno
	*/
	private Short geraOrdemHistoricoFaculdade(String codAluno) {
		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);
				
		// Takes max(ORDEM)+1 over the student's rows, and ISNULL makes the first record 1. For
		// example, existing orders 1, 2 and 5 give 6, so gaps are not reused.
		DataMap ordemMap = getRepositorio().buscaResultadoUnicoSql("SELECT isnull(max(ORDEM), 0) + 1 as ordem "+
																	 "FROM LY_HIST_FACULDADE " +
																	 "WHERE ALUNO = :codAluno ", 
																	 parsCodAluno);		
		return ordemMap.getShort("ordem");
	}
	
	@Override
	protected void posOperacao(Ly_hist_faculdade entidadeVelha, Ly_hist_faculdade entidadeNova, OperacaoDAO operacao) {
		// The values are stored under the names used by listar, so a saved entity carries the same
		// display fields as a listed one.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (!Validacoes.ehNullOuVazio(entidadeNova.getOutra_faculdade())) {
				String sql1 = "SELECT NOME_COMP FROM LY_INSTITUICAO WHERE OUTRA_FACULDADE = :outraFaculdade ";
				Map<String, Object> p1 = new HashMap<String, Object>();
				
				p1.put("outraFaculdade", entidadeNova.getOutra_faculdade());
				
				entidadeNova.put("NOME_COMP", getRepositorio().buscaPrimeiroCampoSql(sql1, p1));				
			}
			
			// The name is read back by student and ORDEM, so on insert it relies on the ORDEM set
			// in validarOperacao. It uses the same name preference as listar.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {
				String sql2 = " SELECT ISNULL(C2.NOME, C1.NOME) NOME_CURSO " +
							  " FROM LY_HIST_FACULDADE HF " +
							  " LEFT JOIN LY_CURSO C1 ON HF.CURSO = C1.CURSO " +
							  " LEFT JOIN (SELECT C.CURSO_OUT_INST, " +
							  "                   C.OUTRA_FACULDADE, " +
							  "                   C.NOME " +
							  "            FROM LY_CURSO_OUTRA_INST C " +
							  "            JOIN LY_INSTITUICAO I ON I.OUTRA_FACULDADE = C.OUTRA_FACULDADE) C2 ON HF.CURSO = C2.CURSO_OUT_INST " +
							  "                                                                              AND HF.OUTRA_FACULDADE = C2.OUTRA_FACULDADE " +
							  " WHERE HF.ALUNO = :aluno " +
							  "   AND HF.ORDEM = :ordem ";
				Map<String, Object> p2 = new HashMap<String, Object>();
				
				p2.put("aluno", entidadeNova.getAluno());
				p2.put("ordem", entidadeNova.getOrdem());
				
				entidadeNova.put("NOME_CURSO", getRepositorio().buscaPrimeiroCampoSql(sql2, p2));
			}			
		}
	}
}
