/*
 * Provides data access for the courses and teaching units that an online agreement option applies
 * to. listar assembles a query with optional filters, joined to the course and unit names.
 * validarOperacao, called by the base save flow, stops a unit and course pair from being inserted
 * under a second option.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesAcordoCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_curso;

@Service("servicoOpcoesAcordoCursoDAO")
public class ServicoOpcoesAcordoCursoDAOImpl extends ServicoOpcoesAcordoCursoDAOBase
		implements ServicoOpcoesAcordoCursoDAO {

	@Override
	public List<Ly_opcoes_acordo_curso> listar(String opcao, String faculdade, String curso) {
		// The inner joins drop rows whose course or unit has no match, and add nomeCurso and
		// nomeFaculdade beside the table columns. "where 1=1" lets each filter be appended with
		// "and".
		String sql = "select oac.*, c.NOME as nomeCurso, ue.NOME_COMP as nomeFaculdade \n"
				   + " from LY_OPCOES_ACORDO_CURSO oac \n"
				   + "join LY_CURSO c on oac.CURSO=c.CURSO \n"
				   + "join LY_UNIDADE_ENSINO ue on oac.FACULDADE=ue.UNIDADE_ENS \n"
				   + "where 1=1 ";
		DataMap param = new DataMap();
		
		// Each filter is appended only when its argument is non-empty, together with its named
		// parameter, so passing all three empty lists every row ordered by course.
		if(!Validacoes.ehNullOuVazio(opcao)) {
			sql += "and oac.OPCAO_ACORDO = :opcao ";
			param.put("opcao", opcao);
		}
		
		if(!Validacoes.ehNullOuVazio(faculdade)) {
			sql += "and oac.FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}
		
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += "and oac.CURSO = :curso ";
			param.put("curso", curso);
		}
		
		sql += "ORDER BY oac.CURSO";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_acordo_curso.class);
	}

	@Override
	protected void validarOperacao(Ly_opcoes_acordo_curso entidadeVelha, Ly_opcoes_acordo_curso entidadeNova,
			OperacaoDAO operacao) {
		// Only inserts are checked: a row with the same FACULDADE and CURSO under a different
		// OPCAO_ACORDO blocks the insert. For example, with option 5 already holding unit U1 and
		// course C1, inserting option 7 for U1 and C1 throws. The same pair under option 5 is not
		// matched by this query.
		if(operacao.equals(OperacaoDAO.INSERCAO)) {
			String sql = "select * from LY_OPCOES_ACORDO_CURSO where OPCAO_ACORDO <> :opcao and FACULDADE = :faculdade and CURSO = :curso";
			DataMap param = new DataMap();
			param.put("opcao", entidadeNova.getOpcao_acordo());
			param.put("faculdade", entidadeNova.getFaculdade());
			param.put("curso", entidadeNova.getCurso());
			List<Ly_opcoes_acordo_curso> opcoesAcordoCurso = getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_acordo_curso.class);
			if(!Validacoes.ehNullOuVazio(opcoesAcordoCurso)) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoCursoDAO.validarOperacao.acordo.existente"));
			}
		}
	}

}
