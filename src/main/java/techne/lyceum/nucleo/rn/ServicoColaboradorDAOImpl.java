/*
 * Holds the rules and queries for LY_COLABORADOR rows. On insert, preOperacao replaces the code
 * with the next numeric one. On insert and update, validarOperacao passes the ten flex fields
 * through ServicoFlexFields, and on removal it refuses collaborators still referenced in
 * LY_COLABORADOR_VEST. listarColaboradores filters joined collaborator, person and municipality
 * rows by any mix of optional criteria. listarColaboradorSrc returns code and full-name pairs for
 * the name search and the single-code lookup.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoColaboradorDAOBase;
import techne.lyceum.nucleo.tabela.Ly_colaborador;
import techne.lyceum.util.Validacoes;

/**
 * Classe de regra de negócio para controlar todas as regras entidade de {@linkplain Ly_colaborador}.
 *
 */
@Service("servicoColaboradorDAO")
public class ServicoColaboradorDAOImpl extends ServicoColaboradorDAOBase implements ServicoColaboradorDAO {

	/**
	 * Validates each filled flex field value and may rewrite it before the row is saved.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
		// Removal is blocked while any LY_COLABORADOR_VEST row points at the old entity's code.
		if(operacao.equals(OperacaoDAO.REMOCAO)){
			String sql = "select 1 from LY_COLABORADOR_VEST where COLABORADOR = :colaborador ";
			DataMap params = new DataMap();
			params.put("colaborador", entidadeVelha.getColaborador());
			Boolean existeColaborarVest = getRepositorio().existeRegistroSql(sql, params);
			
			if (existeColaborarVest)
				throw new LyceumException("Colaborador associado a um concurso não pode ser removido.");
		}
		
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Each filled flex field is replaced in place by the value ServicoFlexFields returns
			// for it.
			validarFlexFields(entidadeNova);
		}
	}
	
	@Override
    protected void preOperacao(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO)) {
            // Any code supplied on insert is overwritten by the generated one; updates keep the
            // existing code.
            entidadeNova.setColaborador(geraCodigoColaborador());
        }
    }
	
	@Override
	public List<Ly_colaborador> listarColaboradores(String colaborador, String codMunicipio, String ativo, 
			String flexField01, String flexField02, String flexField03, 
			String flexField04, String flexField05, String flexField06, 
			String flexField07, String flexField08, String flexField09, String flexField10) {
		
		// obter campos da estrutura
		String sql = " SELECT " +
			// from
			" * FROM LY_COLABORADOR C " +
			
			" INNER JOIN LY_PESSOA P ON C.PESSOA = P.PESSOA " +
			
			" LEFT JOIN HD_MUNICIPIO M ON C.MUNICIPIO_ATUACAO = M.MUNICIPIO " +
				
			" WHERE 1 = 1 ";       
		
		// Each non-empty argument adds one AND condition with its own named parameter. With every
		// argument empty, all joined rows are returned, sorted by collaborator code.
		DataMap params = new DataMap();
		
		// colaborador
		if (!Validacoes.ehNullOuVazio(colaborador)) {
			sql += " AND C.COLABORADOR = :colaborador ";
			params.put("colaborador", colaborador );
		}
		
		// municipio
		if (!Validacoes.ehNullOuVazio(codMunicipio)) {
			sql += " AND MUNICIPIO = :codMunicipio ";
			params.put("codMunicipio", codMunicipio);
		}
		
		// ativo
		if (!Validacoes.ehNullOuVazio(ativo)) {
			sql += " AND C.Ativo = :ativo ";
			params.put("ativo", ativo);
		}
		
		// flexFied01
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND C.FL_FIELD_01 = :flexField01" ;
			params.put("flexField01", flexField01);
		}
		
		// flexFied02
		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND C.FL_FIELD_02 = :flexField02" ;
			params.put("flexField02", flexField02);
		}
				
		// flexFied03
		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND C.FL_FIELD_03 = :flexField03" ;
			params.put("flexField03", flexField03);
		}
		
		// flexFied04
		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND C.FL_FIELD_04 = :flexField04" ;
			params.put("flexField04", flexField04);
		}
		
		// flexFied05
		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND C.FL_FIELD_05 = :flexField05" ;
			params.put("flexField05", flexField05);
		}
				
		// flexFied06
		if (!Validacoes.ehNullOuVazio(flexField06)) {
			sql += " AND C.FL_FIELD_06 = :flexField06" ;
			params.put("flexField06", flexField06);
		}
		
		// flexFied07
		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND C.FL_FIELD_07 = :flexField07" ;
			params.put("flexField07", flexField07);
		}
		
		// flexFied08
		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND C.FL_FIELD_08 = :flexField08" ;
			params.put("flexField08", flexField08);
		}
				
		// flexFied09
		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND C.FL_FIELD_09 = :flexField09" ;
			params.put("flexField09", flexField09);
		}
		
		// flexFied10
		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND C.FL_FIELD_10 = :flexField10" ;
			params.put("flexField10", flexField10);
		}
		
		// order by
		sql += " ORDER BY C.COLABORADOR ";
				
		List<Ly_colaborador> lista = (List<Ly_colaborador>) getRepositorio().buscarSQLDTO( sql, params, Ly_colaborador.class);
		
		return lista;
	}
	
	private String geraCodigoColaborador() {
	    // Takes the largest code that is numeric, plus one, and ignores non-numeric codes; if
	    // there are no numeric codes the result is 1. Example: codes 7, 12 and ABC give 13. The
	    // numeric cast makes 12 outrank 7, which a text comparison would not.
	    String sql = " select 1 + isnull (max(cast(colaborador as numeric)),0) from ly_colaborador where isnumeric(colaborador) = 1 ";
	    BigDecimal codigoColaborador = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(sql);
	    return codigoColaborador.toString();
	}
	
	/**
	 * Returns maps with COLABORADOR and NOME_COMPL, sorted by code. Both listarColaboradorSeach
	 * and getColaboradorSearch use it.
	 */
	public List<DataMap> listarColaboradorSrc(String colaborador, String nomeColaborador) {
		
		// obter campos da estrutura
		String sql = " SELECT " +
			// from
			" c.COLABORADOR, p.NOME_COMPL FROM LY_COLABORADOR c " +
			
			"    INNER JOIN LY_PESSOA p ON C.PESSOA = p.PESSOA " +
			
			" WHERE 1 = 1 ";       
		
		DataMap params = new DataMap();
		
		// colaborador
		if (!Validacoes.ehNullOuVazio(colaborador)) {
			sql += " AND c.COLABORADOR = :colaborador ";
			params.put("colaborador", colaborador );
		}
		
		// nomeColaborador
		if (!Validacoes.ehNullOuVazio(nomeColaborador)) {
			sql += " AND p.NOME_COMPL like :nomeColaborador ";
			// The name is wrapped in % so that it matches anywhere inside NOME_COMPL.
			params.put("nomeColaborador", "%" + nomeColaborador + "%");
		}
		
		// order by
		sql += " ORDER BY c.COLABORADOR ";
				
		List<DataMap> retorno = (List<DataMap>) getRepositorio().buscarSqlMap(sql, params);
		
		return retorno;
	}
	
	@Override
	public List<DataMap> listarColaboradorSeach(String nomeColaborador) {
		// Passing a null code means only the name filter applies.
		return listarColaboradorSrc(null, nomeColaborador);
	}
	
	@Override
	public DataMap getColaboradorSearch(String colaborador) {
		
		// A blank code returns an empty DataMap, never null, without running a query.
		if (Validacoes.ehNullOuVazio(colaborador)) {
			return new DataMap();
		}
		
		List<DataMap> listaMap = listarColaboradorSrc(colaborador, null);
		
		// No match or more than one row also give an empty DataMap.
		if (!Validacoes.ehNullOuVazio(listaMap) && listaMap.size() == 1) {
			return listaMap.get(0);
		}
		
		return new DataMap();
	}
	
	private void validarFlexFields(Ly_colaborador entidade) {
		
		// A null entity is ignored, and empty fields are skipped and left as they are.
		if (entidade == null) return;
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			// Each call names the LY_COLABORADOR table and the column, and the returned value
			// replaces the one given.
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_COLABORADOR", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
}
