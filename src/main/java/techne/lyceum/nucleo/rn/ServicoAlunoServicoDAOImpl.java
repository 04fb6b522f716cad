/*
 * Implements Ly_aluno_servico data access on ServicoAlunoServicoDAOBase, adding a validation hook
 * and three native SQL queries run through the inherited repository. Insertions and alterations
 * must carry service, group and a unit cost that is not negative. The filtered queries append a
 * condition and its parameter only for each filter that is neither null nor empty, so leaving
 * every filter out returns the unfiltered set.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAlunoServicoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aluno_servico;
import techne.lyceum.util.Validacoes;

@Service("ServicoAlunoServicoDAO")
public class ServicoAlunoServicoDAOImpl extends ServicoAlunoServicoDAOBase implements ServicoAlunoServicoDAO {

	@Override
	protected void validarOperacao(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {

		// Only insertions and alterations are checked; every other operation passes this hook
		// untouched.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getServico(), "Servico");
			Validacoes.validarCampoObrigatorio(entidadeNova.getGrupo(), "Grupo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCusto_unitario(), "Custo Unitário");

			// The cost goes through intValue before the sign check, so zero passes and only a
			// negative result throws.
			int i = entidadeNova.getCusto_unitario().intValue();
			if (i < 0)
				throw new LyceumException(
						MensagemLyceum.get("ServicoAlunoServicoDAO.validarOperacao.custo.unitario.deve.ser.maior.que.zero"));

		}
	}

	@Override
	public List<Ly_aluno_servico> listar(String servico, String grupo) {

		// WHERE 1=1 lets each optional filter be added with a leading AND, whether or not another
		// filter came before it.
		StringBuilder sql = new StringBuilder(
				"SELECT A.*, TS.DESCRICAO FROM LY_ALUNO_SERVICO A INNER join LY_TABELA_SERVICOS ts on A.SERVICO=ts.SERVICO  WHERE 1=1");
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(servico)) {
			sql.append(" AND A.SERVICO = :servico ");
			param.put("servico", servico);
		}

		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql.append(" AND A.GRUPO = :grupo ");
			param.put("grupo", grupo);
		}		

		return getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_aluno_servico.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> buscaAlunoServico (String descrServico, String codServico){
		
		// This base query has no WHERE, so each AND appended below extends the inner join's ON
		// condition, which filters the rows just as a WHERE would.
		String sql =" SELECT LY_TABELA_SERVICOS.SERVICO," + 
							"LY_TABELA_SERVICOS.DESCRICAO"+ 
					" FROM LY_TABELA_SERVICOS"+ 
					"  join LY_COD_LANC on LY_TABELA_SERVICOS.CODIGO_LANC=LY_COD_LANC.CODIGO_LANC ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(descrServico)) {
			sql = sql + " AND LY_TABELA_SERVICOS.DESCRICAO like :descrServico ";
			// The description is wrapped in % on both sides, so any service whose description
			// contains the text matches.
			params.put("descrServico", "%"+descrServico+"%");
		}
		
		if (!Validacoes.ehNullOuVazio(codServico)) {
			sql = sql + " AND LY_TABELA_SERVICOS.SERVICO = :codServico ";
			params.put("codServico", codServico);
		}
		
		// The active-flag condition is appended after the optional filters on every call, so only
		// services whose LY_COD_LANC row has ATIVO = 'S' are returned.
		Character sim = 'S';
		sql = sql + " AND LY_COD_LANC.ATIVO = :a ";
		params.put("a", sim);
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<Ly_aluno_servico> listaGrupoAlunoServico() {
		// Only the GRUPO column is selected, sorted by group, and it is the only value mapped into
		// each returned Ly_aluno_servico.
		StringBuilder sql = new StringBuilder("SELECT GRUPO FROM LY_GRUPO_ALUNO ORDER BY GRUPO");
		return getRepositorio().buscarSQLDTO(sql.toString(),Ly_aluno_servico.class);
	}
}
