/*
 * Manages which students belong to which student set. It lists memberships joined with student
 * name and set description, and it lists the set definitions. Members are added from a
 * user-written query or moved from one set to another. Query text always passes through testaQuery
 * before it runs, and every write goes through the inherited incluir and remover.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoConjAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conj_aluno;
import techne.lyceum.util.TestaQueryImpl;
import techne.lyceum.util.Validacoes;

/* Fim dos imports */ 

@Service("ServicoConjAluno")
public class ServicoConjAlunoDAOImpl extends ServicoConjAlunoDAOBase implements ServicoConjAlunoDAO {

	/**
	 * Checks user-written SQL. A non-empty returned message means the query was rejected, and the
	 * message gives the reason.
	 */
	@Autowired
	TestaQueryImpl testaQuery;
	
	@Override
	protected void validarOperacao(Ly_conj_aluno entidadeVelha, Ly_conj_aluno entidadeNova, OperacaoDAO operacao) {}
	
	@Override
	public List<Ly_conj_aluno> listar(String conj_aluno, QueryAttributes queryAttributes) {
		
		StringBuilder sql = new StringBuilder("SELECT ca.*,a.NOME_COMPL,dca.DESCRICAO FROM ly_aluno a inner join ly_conj_aluno ca on a.ALUNO=ca.ALUNO  inner join ly_def_conj_aluno dca on ca.CONJ_ALUNO=dca.CONJ_ALUNO where 1=1 ");
		DataMap param = new DataMap();
		
		// A null or empty set code leaves the filter off, so every membership of every set comes
		// back, still ordered by set and student.
		if (!Validacoes.ehNullOuVazio(conj_aluno)) {
			sql.append(" AND ca.CONJ_ALUNO = :conj_aluno ");
			param.put("conj_aluno", conj_aluno);
		}
		sql.append(" ORDER BY CA.CONJ_ALUNO, CA.ALUNO ");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_conj_aluno.class, queryAttributes);
	}

	@Override
	public List<Ly_conj_aluno> listarConjuntoDeAlunos() {
		
		// DESCR joins the code and description with " - ", falling back to the code when the
		// description is null. For example, code A1 with no description gives "A1 - A1".
		StringBuilder sql = new StringBuilder("SELECT *, CONJ_ALUNO + ' - ' + isnull(DESCRICAO,CONJ_ALUNO) AS DESCR FROM LY_DEF_CONJ_ALUNO ORDER BY CONJ_ALUNO; "); 
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_conj_aluno.class);
	}
	
	@Override
	public List<Ly_conj_aluno> listarConjDestino(String conj_aluno) {
		
		StringBuilder sql = new StringBuilder("SELECT CONJ_ALUNO, DESCRICAO FROM LY_DEF_CONJ_ALUNO WHERE 1=1 ");
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(conj_aluno)) {
			// Leaves out the given set so an origin is not offered as its own destination. With no
			// set given, all sets are listed.
			sql.append(" AND CONJ_ALUNO != :conj_aluno ");
			param.put("conj_aluno", conj_aluno);
		}
		sql.append("ORDER BY CONJ_ALUNO");
		
		return getRepositorio().buscarSQLDTO(sql.toString(),param ,Ly_conj_aluno.class);
	}

	@Override
	public void verificarQuery(String consulta) {

		String validaComando = testaQuery.validarConsultaRetornaAluno(consulta);

		if (!Validacoes.ehNullOuVazio(validaComando)) {
			throw new LyceumException(validaComando);
		}
		// Always ends by throwing. A rejected query raises the checker's message, and a valid one
		// raises "Consulta Válida!", so the caller receives either outcome as an exception.
		throw new LyceumException("Consulta Válida!");
	}

	@Transactional
	@Override
	public void executarQuery(String consulta, String conjunto) {

		String validaComando = testaQuery.validarConsultaRetornaAluno(consulta);

		if (Validacoes.ehNullOuVazio(validaComando)) {
			
			DataMap param = new DataMap();
			// The checked text is run exactly as written. Each row contributes only its ALUNO
			// value, which becomes a new membership in conjunto.
			List<Ly_conj_aluno> retorno = getRepositorio().buscarSQLDTO(consulta.toString(), param, Ly_conj_aluno.class);

			for (Ly_conj_aluno linha : retorno) {
				
				Ly_conj_aluno novo = new Ly_conj_aluno();
				novo.setAluno(linha.getAluno());
				novo.setConj_aluno(conjunto);
				incluir(novo);
			}
			return;
		}
		throw new LyceumException("A Consulta é Inválida, use o botão Testar Query para mais detalhes");
	}

	@Transactional
	@Override
	public void transfAlunos(String[] transferencia, String conj_antigo, String conj_novo) {
		Validacoes.validarCampoObrigatorio(conj_novo, "Conjunto Destino");
		Validacoes.validarCampoObrigatorio(conj_antigo, "Conjunto de Origem");
		
		for (String aluno : transferencia) {
			// A student already in the destination is skipped entirely, so it also stays in the
			// origin. Otherwise the new link is added first and the origin link is removed after.
			if (!validaConjAluno(aluno, conj_novo)) {
				Ly_conj_aluno novo = new Ly_conj_aluno();
				novo.setAluno(aluno);
				novo.setConj_aluno(conj_novo);
				incluir(novo);

				Ly_conj_aluno velho = new Ly_conj_aluno();
				velho.setAluno(aluno);
				velho.setConj_aluno(conj_antigo);
				remover(velho);
			}
		}
	}

	@Transactional
	private Boolean validaConjAluno(String aluno, String conjunto) {
		
		// Yields true when the student already has a row in that set.
		String sql = "SELECT 1 FROM LY_CONJ_ALUNO  WHERE CONJ_ALUNO = :conjunto  AND ALUNO = :aluno ";
		DataMap param = new DataMap();
		param.put("conjunto", conjunto);
		param.put("aluno", aluno);
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
	
}
