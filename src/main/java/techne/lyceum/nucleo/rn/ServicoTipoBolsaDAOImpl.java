/*
 * Builds SELECT statements on LY_TIPO_BOLSA and runs them through the inherited repository. listar
 * returns typed entities and buscarTipoBolsa returns generic maps. Each query starts with WHERE
 * 1=1, so each optional filter is appended as an AND clause paired with a named DataMap parameter.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoBolsaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_bolsa;
import techne.lyceum.util.Validacoes;

@Service("ServicoTipoBolsaDAO")
public class ServicoTipoBolsaDAOImpl extends ServicoTipoBolsaDAOBase implements ServicoTipoBolsaDAO {

	/**
	 * Empty body, so no insert, update or removal of this entity is rejected here.
	 */
	@Override
	protected void validarOperacao(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Método que faz a busca de um tipo de bolsa pelo seu id
	 * @param tipoBolsa: id do tipo da bolsa(PK)
	 * @return List Ly_tipo_bolsa
	 * */
	@Override
	public List <Ly_tipo_bolsa> listar ( String tipoBolsa ) {

		String sql = " SELECT * FROM LY_TIPO_BOLSA WHERE 1=1 ";
		
		DataMap params = new DataMap ();
		
		// A null or empty code skips the filter, so every bolsa type is returned, ordered by
		// TIPO_BOLSA.
		if ( !Validacoes.ehNullOuVazio ( tipoBolsa ) ) {
			
			sql += " AND TIPO_BOLSA = :tipoBolsa ";			
			params.put ( "tipoBolsa" , tipoBolsa );
			
		}
			
		sql += " ORDER BY TIPO_BOLSA ";
		
		return getRepositorio().buscarSQLDTO( sql,params, Ly_tipo_bolsa.class  );
		
	}
	
	
	@Override
	public List<DataMap> buscarTipoBolsa(String codTipoBolsa, String nomeTipoBolsa) {
		String sql = "SELECT * FROM LY_TIPO_BOLSA WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codTipoBolsa)){
			sql += " AND TIPO_BOLSA = :codTipoBolsa ";
			params.put("codTipoBolsa", codTipoBolsa);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeTipoBolsa)){
			sql += " AND DESCRICAO like :nomeTipoBolsa ";
			// The % wildcards make this a contains-match: "merito" matches "Bolsa merito parcial".
			params.put("nomeTipoBolsa", "%" + nomeTipoBolsa + "%");
		}
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
}
