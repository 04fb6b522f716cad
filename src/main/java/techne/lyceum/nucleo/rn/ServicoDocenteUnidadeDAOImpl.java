/*
 * Lists a lecturer's links to academic units and validates changes to them before the base DAO
 * writes them. listar builds a native SQL query and adds the lecturer filter only when one is
 * given. validarOperacao runs before inserts, updates and removals, and blocks each case that
 * breaks a rule: a faculty without a department, an over-long cargo, or deactivating or removing a
 * link while the lecturer still has open classes in that faculty. existeLotacao and
 * docenteResponsavel run the two class lookups that validarOperacao depends on.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteUnidadeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.util.Validacoes;

@Service("servicoDocenteUnidadeDAO")
public class ServicoDocenteUnidadeDAOImpl extends ServicoDocenteUnidadeDAOBase implements ServicoDocenteUnidadeDAO {

	@Override
	public List<Ly_docente_unidade> listar(String docente, QueryAttributes queryAttributes) {
		// The inner joins on faculty, department and lecturer drop link rows that have no match
		// there, such as rows with no DEPTO. The left join on LY_CARGO keeps rows with no cargo,
		// leaving descricaoCargo null. The "where 1=1" lets the optional filter be appended
		// starting with "and".
		String sql = "select docuni.*, f.NOME_COMP as nomeComplUnidade, dep.NOME as nomeDepartamento, c.DESCRICAO as descricaoCargo "
				+ "from LY_DOCENTE_UNIDADE docuni "
				+ "join LY_FACULDADE f on docuni.FACULDADE = f.FACULDADE "
				+ "join LY_DEPTO dep on docuni.FACULDADE = dep.FACULDADE and docuni.DEPTO = dep.DEPTO "
				+ "join LY_DOCENTE d on docuni.NUM_FUNC = d.NUM_FUNC "
				+ "left join LY_CARGO c on docuni.CARGO = c.CARGO "
				+ "where 1=1 ";
		
		DataMap param = new DataMap();
		// A null or empty docente adds no filter, so every link row is returned, ordered by
		// faculty.
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql = sql + "and docuni.NUM_FUNC = :docente ";
			param.put("docente", docente);
		}
		
		sql = sql + "ORDER BY docuni.FACULDADE";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_docente_unidade.class, queryAttributes);
	}

	@Override
	protected void validarOperacao(Ly_docente_unidade entidadeVelha, Ly_docente_unidade entidadeNova, OperacaoDAO operacao) {
		
		if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			// A faculty given without a department is rejected on both insert and update.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getFaculdade()) && Validacoes.ehNullOuVazio(entidadeNova.getDepto())) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteUnidadeDAOImpl.validarOperacao.fornecer.departamento"));
			}
			
			// Blocks only the S-to-N transition on update. For example, old ativo "S", new ativo
			// "N" and a current class assignment in that faculty throws. Old "N" to new "N" passes
			// without running the lookup.
			if(operacao.equals(OperacaoDAO.ALTERACAO) && !Validacoes.ehNullOuVazio(entidadeNova.getAtivo()) && "N".equals(entidadeNova.getAtivo()) && "S".equals(entidadeVelha.getAtivo()) && 
					existeLotacao(entidadeNova.getNum_func(), entidadeNova.getFaculdade())) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteUnidadeDAOImpl.validarOperacao.nao.pode.desativar"));
			}
			
			// A cargo of 21 characters is rejected, and one of 20 is accepted.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getCargo()) && (entidadeNova.getCargo().length() > 20 || entidadeNova.getCargo().length() < 0)) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteUnidadeDAOImpl.validarOperacao.tamanho.caracteres.cargo"));
			}
		}
		
		if(operacao.equals(OperacaoDAO.REMOCAO)) {
			// Removal uses the old entity, since that is the row being deleted.
			if(existeLotacao(entidadeVelha.getNum_func(), entidadeVelha.getFaculdade())) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteUnidadeDAOImpl.validarOperacao.nao.pode.remover"));
			}
			
			DataMap docenteResponsavel = docenteResponsavel(entidadeVelha.getNum_func(), entidadeVelha.getFaculdade());
			if(!Validacoes.ehNullOuVazio(docenteResponsavel)) {
				// The message placeholders receive the lecturer number, the faculty and the
				// department, in that order.
				throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteUnidadeDAOImpl.validarOperacao.nao.pode.remover.turma", entidadeVelha.getNum_func(), entidadeVelha.getFaculdade(), entidadeVelha.getDepto()));
			}
		}
	}
	
	/**
	 * Looks for classes with status Aberta, Formula1 or Formula2 that belong to the faculty,
	 * either as responsible unit or as owning faculty. The lecturer must be assigned to them
	 * through LY_AULA_DOCENTE with an end date of today or later. The SQL Server
	 * convert(date,getdate()) drops the time, so an assignment ending today still counts. Returns
	 * true when the query yields a row.
	 */
	public boolean existeLotacao(Long docente, String faculdade) {
		String sql = "select * from ly_docente_unidade du where exists ("
				+ " SELECT 1 "
				+ "  FROM LY_TURMA INNER JOIN "
				+ " LY_AULA_DOCENTE ON LY_TURMA.DISCIPLINA = LY_AULA_DOCENTE.DISCIPLINA AND LY_TURMA.TURMA = LY_AULA_DOCENTE.TURMA AND "
				+ " LY_TURMA.Ano = LY_AULA_DOCENTE.Ano And  LY_TURMA.Semestre = LY_AULA_DOCENTE.Semestre INNER JOIN LY_DISCIPLINA "
				+ " ON LY_DISCIPLINA.DISCIPLINA=LY_AULA_DOCENTE.DISCIPLINA "
				+ "WHERE LY_TURMA.SIT_TURMA IN ( 'Aberta', 'Formula1', 'Formula2') "
				+ "AND ( LY_TURMA.UNIDADE_RESPONSAVEL = :faculdade or LY_TURMA.FACULDADE = :faculdade ) "
				+ "AND  LY_AULA_DOCENTE.NUM_FUNC =  :numFunc   "
				+ "AND LY_AULA_DOCENTE.DATA_FIM >=  convert(date,getdate()) "
				+ ") ";

		DataMap param = new DataMap();
		param.put("faculdade", faculdade);
		param.put("numFunc", docente);
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
	
	/**
	 * Uses the same open-class and faculty conditions as existeLotacao, but matches the class's
	 * own NUM_FUNC and has no date check. The caller treats any non-empty result as "still
	 * responsible for a class".
	 */
	public DataMap docenteResponsavel(Long docente, String faculdade) { 
		String sql = "select * from ly_docente_unidade du where exists ("
				+ " SELECT 1 "
				+ "  FROM LY_TURMA INNER JOIN "
				+ " LY_DISCIPLINA"
				+ " ON LY_DISCIPLINA.DISCIPLINA= LY_TURMA.DISCIPLINA "
				+ "WHERE LY_TURMA.SIT_TURMA IN ( 'Aberta', 'Formula1', 'Formula2') "
				+ "AND ( LY_TURMA.UNIDADE_RESPONSAVEL = :faculdade or LY_TURMA.FACULDADE = :faculdade ) "
				+ "AND  LY_TURMA.NUM_FUNC =  :numFunc   "
				+ ")";

		DataMap param = new DataMap();
		param.put("faculdade", faculdade);
		param.put("numFunc", docente);
		
		return getRepositorio().buscaResultadoUnicoSql(sql, param);
	}
}
