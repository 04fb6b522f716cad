/*
 * Lists all Ly_tipo_dependencia rows ordered by TIPO_DEPEND, or fetches one row by that key
 * through the repository's single-result query; rows are mapped to Ly_tipo_dependencia.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoTipoDependenciaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_dependencia;

@Service("servicoTipoDependenciaDAO")
public class ServicoTipoDependenciaDAOImpl extends ServicoTipoDependenciaDAOBase implements ServicoTipoDependenciaDAO {

	/**
	 * Empty body, so no operation on this entity is blocked here.
	 */
	@Override
	protected void validarOperacao(Ly_tipo_dependencia entidadeVelha, Ly_tipo_dependencia entidadeNova, OperacaoDAO operacao) {
	}
	
	/**
	 * Return the Ly_tipo_dependencia
	 * @return List
	 * */
	@Override
	public List<Ly_tipo_dependencia> listar(){			
			
		String sql = "SELECT * FROM Ly_tipo_dependencia ORDER BY TIPO_DEPEND";
		
		return getRepositorio().buscarSQLDTO( sql, Ly_tipo_dependencia.class );
		
	}
	
	/**
	 * Return the Ly_tipo_dependencia By Filter
	 * @param tipoDependencia : Ly_tipo_dependencia
	 * @return Ly_tipo_dependencia
	 * */
	@Override
	public Ly_tipo_dependencia obter(String tipoDependencia) {
		
		String sql = "SELECT * FROM Ly_tipo_dependencia \n"
				   + "where 1=1 ";
		
		DataMap param = new DataMap();
		
		// A null or empty key leaves the query without a filter, so the single-result lookup then
		// runs over the whole table.
		if ( !Validacoes.ehNullOuVazio(tipoDependencia) ) {
			sql += "and TIPO_DEPEND = :tipoDependencia ";
			param.put("tipoDependencia", tipoDependencia);
		}
			
		// ORDER BY is appended after the optional filter so the clauses stay in valid SQL order.
		sql += "ORDER BY TIPO_DEPEND";			
		
		return (Ly_tipo_dependencia) getRepositorio().buscarResultadoUnicoSQLDTO( sql,param, Ly_tipo_dependencia.class );
			
	}

}
