/*
 * Spring data-access service for activities that adds lookups on top of the inherited DAO base.
 * Each query starts from WHERE 1 = 1, so optional filters can be appended as AND clauses, each
 * with its own named parameter. The queries run through the inherited repository. listar maps rows
 * to Ly_atividades objects, and the other methods return DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoAtividadesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_atividades;

@Service(value = "ServicoAtividadesDAO")
public class ServicoAtividadesDAOImpl extends ServicoAtividadesDAOBase
		implements ServicoAtividadesDAO {

	/**
	 * No checks are made for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_atividades entidadeVelha,
			Ly_atividades entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_atividades> listar(String atividades) {
		// atividade_descricao joins the code and the description as 'code - description'. Only an
		// exact code match narrows the list.
		StringBuilder sql = new StringBuilder("SELECT *,ATIVIDADE+' - '+DESCRICAO as atividade_descricao FROM LY_ATIVIDADES WHERE 1 = 1 ");

		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(atividades)) {
			sql.append("AND ATIVIDADE = :atividades ");
			param.param("atividades", atividades);
		}
		
		sql.append("ORDER BY ATIVIDADE");
		
		List<Ly_atividades> resultado = getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_atividades.class);
		
		return resultado;
	}

	@Override
	public List<DataMap> buscarAtividades(String atividades, String descricao) {
		
		// distinct removes repeated rows. Both filters match anywhere in the column because each
		// value is wrapped in %.
		String sql = new String("SELECT distinct ATIVIDADE, DESCRICAO, CH, TIPO_ATIV_COMPL FROM LY_ATIVIDADES WHERE 1 = 1 ");

		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(atividades)) {
			sql+= " AND ATIVIDADE LIKE :atividades ";
			param.put("atividades", "%" + atividades + "%");
		}
		if (!Validacoes.ehNullOuVazio(descricao)) {
			sql+=" AND DESCRICAO LIKE :descricao ";
			param.put("descricao", "%" + descricao + "%");
		}
		sql+="ORDER BY ATIVIDADE";
		
		List<DataMap> resultado = getRepositorio().buscarSqlMap(sql,param); 
		
		return resultado;
	}

	@Override
	public List<DataMap> buscarInstituicoes(String instituicao, String nome) {
		
		// Reads the VW_OUTRAS_FACULDADES view. The institution code must match exactly, while the
		// name matches anywhere; rows are ordered by code, then name.
		String sql = new String("SELECT OUTRA_FACULDADE, NOME_COMP, NOME, TIPO_INST, CODIGO, UF_SIGLA FROM VW_OUTRAS_FACULDADES WHERE 1 = 1 ");

		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(instituicao)) {
			sql+= " AND OUTRA_FACULDADE = :instituicao ";
			param.put("instituicao", instituicao);
		}
		if (!Validacoes.ehNullOuVazio(nome)) {
			sql+= " AND NOME_COMP LIKE :nome ";
			param.put("nome", "%" + nome + "%");
		}
		sql+="ORDER BY OUTRA_FACULDADE, NOME";
		
		List<DataMap> resultado = getRepositorio().buscarSqlMap(sql,param); 
		
		return resultado;
	}

	@Override
	public List<DataMap> listarEixo() {
		
		// Fixed query with no filters, so the parameter map stays empty.
		String sql = new String("SELECT ITEM FROM ITEMTABELA WHERE 1 = 1 AND TAB = 'Eixo' ORDER BY ITEM");

		DataMap param = new DataMap();
		
		List<DataMap> resultado = getRepositorio().buscarSqlMap(sql,param); 
		
		return resultado;
	}
	
}
