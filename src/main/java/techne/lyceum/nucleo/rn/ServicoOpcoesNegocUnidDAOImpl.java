/*
 * Lists which teaching units are linked to a negotiation option in LY_OPCOES_NEGOC_UNID, and which
 * units can still be linked to it. Each query is built as SQL text. A filter is appended only when
 * its argument is non-empty, and its value is bound as a named parameter in a DataMap. The
 * inherited repository runs the query and returns Ly_opcoes_negoc_unid DTOs or raw DataMap rows.
 * Only listarUnidOpcao branches: when an option has no linked units, it hands the search to
 * InstituicaoON instead.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesNegocUnidDAOBase;
import techne.lyceum.nucleo.rn.servicos.InstituicaoON;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;

@Service("ServicoOpcoesNegocUnidDAO")
public class ServicoOpcoesNegocUnidDAOImpl extends ServicoOpcoesNegocUnidDAOBase implements ServicoOpcoesNegocUnidDAO {
	
	/**
	 * Supplies the fallback unit list that listarUnidOpcao returns when an option has no linked
	 * units.
	 */
	@Autowired
	private InstituicaoON instituicaoON;
	
	@Override
	public List<Ly_opcoes_negoc_unid> listar(Integer opcao) {
				
		// The LEFT JOIN keeps link rows whose unit has no LY_UNIDADE_ENSINO match, leaving
		// NOME_COMP null there, and 1=1 lets every later filter start with a plain and.
		String sql = "SELECT O.*, E.NOME_COMP \n"
				+ "FROM LY_OPCOES_NEGOC_UNID O \n"
				+ "LEFT JOIN LY_UNIDADE_ENSINO E ON O.UNIDADE_ENS = E.UNIDADE_ENS\n"
				+ " where 1=1 ";
		
		DataMap param = new DataMap();

		// A null or empty opcao adds no filter, so the links of every option are returned.
		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql = sql + "and O.OPCAO_NEGOCIACAO = :opcao ";
			param.put("opcao", opcao);
		}
		
		sql = sql + "ORDER BY O.UNIDADE_ENS";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_negoc_unid.class);
	}
	
	@Override
	public List<Ly_opcoes_negoc_unid> listar(Integer opcao, String codigo, String nomeUnidade) {		
		
		// Same query shape as the single-argument overload, but the unit name comes back under the
		// alias nomeCompleto.
		String sql = "select o.*, u.NOME_COMP as nomeCompleto \n"
				+ "from Ly_opcoes_negoc_unid o left join ly_unidade_ensino u on o.UNIDADE_ENS=u.UNIDADE_ENS \n"
				+ "where 1=1 ";
		
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql = sql + "and o.OPCAO_NEGOCIACAO = :opcao ";
			param.put("opcao", opcao);
		}

		if (!Validacoes.ehNullOuVazio(codigo)) {
			sql = sql + "and o.UNIDADE_ENS = :codigo ";
			param.put("codigo", codigo);
		}

		if (!Validacoes.ehNullOuVazio(nomeUnidade)) {
			sql = sql + "and u.NOME_COMP like :nomeUnidade ";
			// The search text is wrapped in wildcards, so Norte becomes %Norte% and matches any
			// name that contains it.
			param.put("nomeUnidade", "%" + nomeUnidade + "%");
		}
		
		sql = sql + "order by o.UNIDADE_ENS";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_negoc_unid.class);
	}


	@Override
	protected void validarOperacao(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova,
			OperacaoDAO operacao) {
	}
	
	@Override
	 @Transactional
	public List<Ly_opcoes_negoc_unid> listarUnidadesOpcao(Long opcao){
		// opcao is checked as required, then every link row of that option is returned with no
		// join and no ordering.
		Validacoes.validarCampoObrigatorio(opcao, "Opção de Negociação");
		
		DataMap param = new DataMap();
		param.put("opcao", opcao);
			
		String sql = "SELECT * FROM LY_OPCOES_NEGOC_UNID WHERE OPCAO_NEGOCIACAO = :opcao";
		
		return  getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_negoc_unid.class);
	}

	
	@Override
	@Transactional
	public List<DataMap> listarUnidOpcao(Long opcao, String codUnidadeEnsino, String nomeUnidadeEnsino){
		Validacoes.validarCampoObrigatorio(opcao, "Opção de Negociação");  
		
		DataMap param = new DataMap();
		// At this point the map holds only opcao, so the existence check below ignores the unit
		// filters: an option with linked units that match none of the filters returns an empty
		// list, not the fallback.
		param.put("opcao", opcao);
		
		// Sem unidades vinculadas à opção: usa as unidades de ensino da secretaria
		if(!getRepositorio().existeRegistroSql("SELECT 1 FROM LY_OPCOES_NEGOC_UNID WHERE OPCAO_NEGOCIACAO = :opcao", param)) {
			return instituicaoON.buscaUnidadesEnsinoSecretaria(codUnidadeEnsino, nomeUnidadeEnsino);
		}

		// NOME joins code and name with ' - ', so unit U1 named Campus Norte gives U1 - Campus
		// Norte; the INNER JOIN drops links to units that are absent from LY_UNIDADE_ENSINO.
		String sql = "SELECT \r\n"
		           + "   UE.UNIDADE_ENS AS UNIDADE,  \r\n" 
		           + "  UE.NOME_COMP,\r\n"
				   + "   UE.UNIDADE_ENS + ' - ' + UE.NOME_COMP AS NOME,\r\n"
				   + "    UE.MUNICIPIO AS CODMUNICIPIO\r\n"
				   + "FROM LY_OPCOES_NEGOC_UNID NU\r\n"
				   + "INNER JOIN LY_UNIDADE_ENSINO UE ON NU.UNIDADE_ENS = UE.UNIDADE_ENS\r\n"
				   + "WHERE OPCAO_NEGOCIACAO = :opcao\r\n";

		if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			sql = sql + " and UE.UNIDADE_ENS = :codUnidadeEnsino ";
			param.put("codUnidadeEnsino", codUnidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {
			sql = sql + " and NOME_COMP like :nomeUnidadeEnsino ";
			param.put("nomeUnidadeEnsino", "%" + nomeUnidadeEnsino + "%");
		}
		
		return getRepositorio().buscarSqlMap(sql.toString(), param);
	}

	@Override	
	public List<DataMap> listarUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino, Integer opcao) {
		Validacoes.validarCampoObrigatorio(opcao, "Opção"); 

		// Picks units from VW_UNIDADE_ENSINO that are not yet linked to opcao, reading the unit
		// code from FACULDADE and aliasing it as UNIDADE.
		StringBuilder sql = new StringBuilder("\n" + "select FACULDADE as UNIDADE, NOME_COMP as NOME,   MUNICIPIO as codMunicipio   \n" 
		+ "from VW_UNIDADE_ENSINO   \n" 
		+ "where FACULDADE not in (select UNIDADE_ENS from Ly_opcoes_negoc_unid where OPCAO_NEGOCIACAO = :opcao) ");

		DataMap params = new DataMap();
		params.put("opcao", opcao);

		if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			sql.append(" and FACULDADE = :codUnidadeEnsino ");
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {
			sql.append(" and NOME_COMP like :nomeUnidadeEnsino ");
			params.put("nomeUnidadeEnsino", "%" + nomeUnidadeEnsino + "%");
		}

		return getRepositorio().buscarSqlMap(sql.toString(), params);
	}

}
