/*
 * Reads Ly_tipo_conveniado rows through the inherited repository and maps them to
 * Ly_tipo_conveniado objects. listar() returns every row, while listar(tipo, descricao) filters by
 * exact tipo and partial descricao. Both order the result by tipo.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoConveniadoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_conveniado;
import techne.lyceum.util.Validacoes;

/**
 * Implementação da classe de controle de tipos de conveniado do sistema.
 */

@Service("servicoTipoConveniadoDAO") 
public class ServicoTipoConveniadoDAOImpl extends ServicoTipoConveniadoDAOBase implements ServicoTipoConveniadoDAO {

	/**
	 * Empty body, so this service rejects no operation on the entity.
	 */
	@Override
	protected void validarOperacao(Ly_tipo_conveniado entidadeVelha, Ly_tipo_conveniado entidadeNova, OperacaoDAO operacao) {
	}
	
	/**
	 * Load Ly_tipo_conveniado
	 * return List<Ly_tipo_conveniado>
	 * */
	@Override
	public List<Ly_tipo_conveniado> listar()	{
		
		StringBuilder sql = new StringBuilder( "SELECT * from Ly_tipo_conveniado order by tipo ");
	
		return this.getRepositorio().buscarSQLDTO( sql.toString(),Ly_tipo_conveniado.class );
	
	}
	
	/**
	 * Load Ly_tipo_conveniado By Filter
	 * @param tipo : Ly_tipo_conveniado
	 * @param descricao : Ly_tipo_conveniado
	 * return List<Ly_tipo_conveniado>
	 * */
	@Override
	public List<Ly_tipo_conveniado> listar(String tipo, String descricao){
		
		// WHERE 1=1 lets each optional filter start with "and" whichever arguments are present;
		// with both null or empty, the result matches listar().
		String sql= "select * from Ly_tipo_conveniado \n"
				  + "where 1=1 ";
		
		DataMap param = new DataMap();		
		
		if( !Validacoes.ehNullOuVazio(tipo) ) {
			sql += "and TIPO = :tipo ";
			param.put("tipo", tipo);
		}
		
		if( !Validacoes.ehNullOuVazio(descricao) ) {
			sql += "and DESCRICAO like :descricao ";
			// Wrapped in %, so descricao "emp" matches both "Empresa" and "Temporario".
			param.put("descricao", "%" + descricao + "%");
		}
		
		
		sql+= "\n"
		    + "order by tipo";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_tipo_conveniado.class );
		
	}

}
