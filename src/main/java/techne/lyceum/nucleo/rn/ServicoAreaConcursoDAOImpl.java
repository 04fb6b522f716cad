/*
 * Stores and queries LY_AREA_CONCURSO rows, which link an area to a concurso, on top of
 * ServicoAreaConcursoDAOBase, reusing its repository and its incluir, alterar and remover
 * operations. The overridden validarOperacao hook sends inserted and updated entities through
 * validarFlexFields. That method replaces each non-blank FL_FIELD column with the value
 * ServicoFlexFields returns for it. The search methods start from a "WHERE 1 = 1" stub and append
 * one AND clause, with a matching named parameter, per non-blank filter. alterarAreaConcurso
 * chooses between an in-place update and a remove-then-insert, depending on whether the area
 * changed.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAreaConcursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_area;
import techne.lyceum.nucleo.tabela.Ly_area_concurso;
import techne.lyceum.util.Validacoes;

@Service("servicoAreaConcursoDAO")
public class ServicoAreaConcursoDAOImpl extends ServicoAreaConcursoDAOBase 
    implements ServicoAreaConcursoDAO {

	@Autowired 
    private ServicoFlexFields servicoFlexFields;
	
    @Override
    protected void validarOperacao(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova,
    		OperacaoDAO operacao)
    {
    	// Only insertions and alterations validate, and only the new entity is checked. Any other
    	// operation passes through without touching the flex fields.
    	if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
    	{   
    		validarFlexFields(entidadeNova);
    	}
    }
    
	@Override
	public List<Ly_area_concurso> listarAreaConcursoDropDown(String concurso) {

		// Returns only the AREA and CONCURSO columns, mapped into Ly_area_concurso objects. A null
		// concurso is bound as is and is not filtered out.
		String sql = " SELECT AREA, CONCURSO FROM LY_AREA_CONCURSO WHERE CONCURSO = :concurso ";
		
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		
		List<Ly_area_concurso> lista = this.getRepositorio().buscarSQLDTO(sql, params, Ly_area_concurso.class);
		
		return lista;
	}

	@Override
	public List<DataMap> listarAreaDescricaoConcurso(String concurso, String flexField01, String flexField02, String flexField03, 
			String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) 
	{
		// The inner join with LY_AREA adds the area description and drops links whose area has no
		// LY_AREA row. If every filter is blank, all links are returned, ordered by concurso.
		String sql = " SELECT ac.*, a.DESCRICAO AS DESCRICAO " +
                     "     FROM LY_AREA_CONCURSO ac " +
                     "          JOIN LY_AREA a on  ac.AREA = a.AREA " +
					 "     WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(concurso)){
			sql += " AND ac.CONCURSO = :concurso  ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(flexField01)){
			sql += " AND ac.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}
		if (!Validacoes.ehNullOuVazio(flexField02)){
			sql += " AND ac.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}
		if (!Validacoes.ehNullOuVazio(flexField03)){
			sql += " AND ac.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}
		if (!Validacoes.ehNullOuVazio(flexField04)){
			sql += " AND ac.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}
		if (!Validacoes.ehNullOuVazio(flexField05)){
			sql += " AND ac.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		if (!Validacoes.ehNullOuVazio(flexField06)){
			sql += " AND ac.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}
		if (!Validacoes.ehNullOuVazio(flexField07)){
			sql += " AND ac.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		if (!Validacoes.ehNullOuVazio(flexField08)){
			sql += " AND ac.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		if (!Validacoes.ehNullOuVazio(flexField09)){
			sql += " AND ac.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		if (!Validacoes.ehNullOuVazio(flexField10)){
			sql += " AND ac.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}    
		
		sql += " ORDER BY CONCURSO ";
		
		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(sql, params);

		return retorno;
	}
	
	/**
	 * Returns distinct area code and description pairs for areas linked to a concurso present in
	 * LY_CONCURSO. Area matches exactly and the description as a substring; for example, "Bio" is
	 * bound as "%Bio%".
	 */
	public List<DataMap> listarAreaConcurso(String area, String descrArea, String concurso) 
	{
		String sql = " SELECT DISTINCT A.AREA, A.DESCRICAO FROM LY_AREA A " +
                     "  JOIN LY_AREA_CONCURSO AC ON A.AREA = AC.AREA " + 
                     "       JOIN LY_CONCURSO C ON AC.CONCURSO = C.CONCURSO " +
					 "      WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(concurso)){
			sql += " AND C.CONCURSO =:concurso  ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(area)){
			sql += " AND A.AREA = :area  ";
			params.put("area", area);
		}
		if (!Validacoes.ehNullOuVazio(descrArea)){
			sql += " AND A.DESCRICAO LIKE :descrArea ";
			params.put("descrArea", "%"+descrArea+"%");
		}
		
		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(sql, params);

		return retorno;
	}

	@Override
	public List<DataMap> listarAreaConcursoSearch(String descrArea, String concurso) 
	{
		
		// Passing a null area disables the exact-code filter, so only the description and concurso
		// narrow the search.
		return this.listarAreaConcurso(null, descrArea, concurso);
	}

	@Override
	public DataMap getAreaConcursoSearch(String area, String concurso)
	{
		// A null area yields an empty map. Otherwise a row is returned only when exactly one
		// distinct pair matches; zero or several matches also give an empty map. An empty-string
		// area skips the code filter, so it returns a row only when the concurso has a single
		// linked area.
		if (area == null) return new DataMap();
		List<DataMap> listaMap = this.listarAreaConcurso(area, null, concurso);
		if (listaMap != null && listaMap.size()==1) return listaMap.get(0);
		return new DataMap();
	}

	@Override
	public void alterarAreaConcurso(Ly_area_concurso velho, Ly_area_concurso novo) 
	{
		// velho must have a non-null area. When the area is unchanged, the row is updated in
		// place. Otherwise the old link is removed before the new one is inserted.
		if (velho.getArea().equals(novo.getArea())) this.alterar(velho, novo);
		else 
		{
			this.remover(velho);
			this.incluir(novo);
		}
	}
	
	/**
	 * Each non-blank field is sent with the table name and its column name, and the returned value
	 * is written back. The entity may therefore differ after validation, and blank fields stay
	 * untouched.
	 */
	private void validarFlexFields(Ly_area_concurso entidade)
	{
		if (entidade == null) return;
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
		{
			entidade.setFl_field_01
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_01", entidade.getFl_field_01())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
		{
			entidade.setFl_field_02
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_02", entidade.getFl_field_02())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
		{
			entidade.setFl_field_03
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_03", entidade.getFl_field_03())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
		{
			entidade.setFl_field_04
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_04", entidade.getFl_field_04())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
		{
			entidade.setFl_field_05
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_05", entidade.getFl_field_05())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
		{
			entidade.setFl_field_06
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_06", entidade.getFl_field_06())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
		{
			entidade.setFl_field_07
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_07", entidade.getFl_field_07())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
		{
			entidade.setFl_field_08
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_08", entidade.getFl_field_08())
			);
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
		{
			entidade.setFl_field_09
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_09", entidade.getFl_field_09())
			);
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
		{
			entidade.setFl_field_10
			(
				servicoFlexFields.validarFlexField("LY_AREA_CONCURSO", "FL_FIELD_10", entidade.getFl_field_10())
			);
		}		
	}

	@Override
	public String obterArea(String concurso)
	{
		// The joined rows are mapped into a single Ly_area, and only its area code is returned, or
		// null when no row matches. With a blank concurso the filter is skipped, and the query
		// spans every link.
		String sql = "SELECT  *  FROM LY_AREA A  JOIN LY_AREA_CONCURSO AC ON A.AREA = AC.AREA "
				   + " JOIN LY_CONCURSO C ON AC.CONCURSO = C.CONCURSO  WHERE 1 = 1 ";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(concurso)) {
			sql += "AND c.CONCURSO = :concurso"; 
			params.put("concurso", concurso);
		}
		
		Ly_area area = ( Ly_area ) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_area.class);
		return area == null ? null : area.getArea();
	}
	
}
