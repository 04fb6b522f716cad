/*
 * Stores and queries LY_AREA rows on top of ServicoAreaDAOBase, reusing its repository and
 * persistence operations. The overridden validarOperacao hook runs flex-field validation on
 * inserted and updated entities, with "LY_AREA" as the table name. listarAreas returns every row
 * as a Ly_area ordered by code. listarArea returns distinct code and description pairs under
 * optional filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAreaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_area;
import techne.lyceum.util.Validacoes;

@Service("servicoAreaDAO")
public class ServicoAreaDAOImpl extends ServicoAreaDAOBase 
		implements ServicoAreaDAO {

    @Autowired 
    private ServicoFlexFields servicoFlexFields;
    
    @Override
    protected void validarOperacao(Ly_area entidadeVelha, Ly_area entidadeNova,
			OperacaoDAO operacao) 
    {
    	// Only the new entity of an insertion or alteration is validated. Any other operation
    	// skips the flex fields.
    	if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
    	{   
    		validarFlexFields(entidadeNova);
    	}
    }
    
    /**
     * For each of FL_FIELD_01 to FL_FIELD_10 that is not blank, the value is replaced by what
     * ServicoFlexFields returns for that column. Validation therefore can change the entity being
     * saved.
     */
    private void validarFlexFields(Ly_area entidade)
	{
		if (entidade == null) return;
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
		{
			entidade.setFl_field_01
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_01", entidade.getFl_field_01())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
		{
			entidade.setFl_field_02
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_02", entidade.getFl_field_02())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
		{
			entidade.setFl_field_03
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_03", entidade.getFl_field_03())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
		{
			entidade.setFl_field_04
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_04", entidade.getFl_field_04())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
		{
			entidade.setFl_field_05
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_05", entidade.getFl_field_05())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
		{
			entidade.setFl_field_06
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_06", entidade.getFl_field_06())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
		{
			entidade.setFl_field_07
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_07", entidade.getFl_field_07())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
		{
			entidade.setFl_field_08
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_08", entidade.getFl_field_08())
			);
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
		{
			entidade.setFl_field_09
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_09", entidade.getFl_field_09())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
		{
			entidade.setFl_field_10
			(
				servicoFlexFields.validarFlexField("LY_AREA", "FL_FIELD_10", entidade.getFl_field_10())
			);
		}	
	}

	@Override
	public List<Ly_area> listarAreas() 
	{
		// Takes no filter and uses the parameterless buscarSQLDTO overload, so the whole table is
		// loaded.
		String sql = " SELECT * FROM LY_AREA  ORDER BY AREA ";
		List<Ly_area> lista = this.getRepositorio().buscarSQLDTO(sql, Ly_area.class);
		
		return lista;
	}
	
	@Override
	public List<DataMap> listarArea(String area, String descrArea) 
	{
		// "WHERE 1 = 1" lets each optional filter be appended with AND. With both filters blank,
		// every distinct pair is returned.
		String sql = " SELECT DISTINCT AREA, DESCRICAO FROM LY_AREA WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(area)){
			sql += " AND AREA = :area  ";
			params.put("area", area);
		}
		// The description matches as a substring: "Mat" is bound as "%Mat%", and the code must
		// match exactly.
		if (!Validacoes.ehNullOuVazio(descrArea)){
			sql += " AND DESCRICAO LIKE :descrArea ";
			params.put("descrArea", "%"+descrArea+"%");
		}
		
		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(sql, params);

		return retorno;
	}

}
