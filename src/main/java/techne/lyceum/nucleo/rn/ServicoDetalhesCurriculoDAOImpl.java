/*
 * Spring service for LY_DETALHES_CURRICULO that adds existence checks, a filtered listing and
 * flex-field validation to its DAO base class. The listing joins each detail row to its
 * LY_CURRICULO row on course, shift and curriculum to add COLECAO_LIVROS. It then appends an
 * equality filter for each non-empty argument among the three keys and ten flex fields. On insert
 * and alteration, validarOperacao passes every non-empty flex field through the injected
 * ServicoFlexFields and writes the returned value back, so the entity can change during
 * validation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDetalhesCurriculoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_detalhes_curriculo;
import techne.lyceum.util.Validacoes;

@Service("servicoDetalhesCurriculoDAO")
public class ServicoDetalhesCurriculoDAOImpl extends ServicoDetalhesCurriculoDAOBase
																implements ServicoDetalhesCurriculoDAO {
	
	/**
	 * Injected by Spring and used only by validarFlexFields, which is reached only through
	 * validarOperacao.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void validarOperacao(Ly_detalhes_curriculo entidadeVelha, Ly_detalhes_curriculo entidadeNova, OperacaoDAO operacao) {
		// Only INSERCAO and ALTERACAO validate flex fields; any other operation leaves the entity
		// untouched.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(entidadeNova);
		}
	}

	@Override
	@Transactional
	public Boolean existeRegstro(String curso, String turno, String curriculo) {
		// All three keys are bound as given; a null argument turns its comparison into = NULL,
		// which SQL never treats as true, so no row can match.
		String sql = "SELECT 1 FROM LY_DETALHES_CURRICULO WHERE CURSO = :curso AND TURNO = :turno AND CURRICULO = :curriculo";
		
		DataMap param = new DataMap();
		
		param.put("curso", curso);
		param.put("turno", turno);
		param.put("curriculo",  curriculo);
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
	
	@Override	
	public List<Ly_detalhes_curriculo> listarDetalhesCurriculo(String curso, String turno, String curriculo,
																															String	flexField01,
																															String	flexField02,
																															String	flexField03,
																															String	flexField04,
																															String	flexField05,
																															String	flexField06,
																															String	flexField07,
																															String	flexField08,
																															String	flexField09,
																															String	flexField10) {
		
		// The inner join leaves out detail rows with no matching LY_CURRICULO row even when no
		// filter is given; WHERE 1 = 1 lets every filter below start with AND.
		String sql = " SELECT dc.*, c.COLECAO_LIVROS FROM LY_DETALHES_CURRICULO dc "
				+ "    JOIN LY_CURRICULO c ON dc.CURSO = c.CURSO "
				+ "    AND dc.TURNO = c.TURNO "
				+ "    AND dc.CURRICULO = c.CURRICULO "
				+ "    WHERE 1 = 1 ";
				
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND dc.CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND dc.TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND dc.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		// Flex-field filters compare for exact equality, and each is added only when ehNullOuVazio
		// is false for its argument, so ten empty values leave the flex columns unfiltered.
		if(!Validacoes.ehNullOuVazio(flexField01)){
			sql += " AND dc.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField02)){
			sql += " AND dc.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField03)){
			sql += " AND dc.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField04)){
			sql += " AND dc.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField05)){
			sql += " AND dc.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField06)){
			sql += " AND dc.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField07)){
			sql += " AND dc.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField08)){
			sql += " AND dc.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField09)){
			sql += " AND dc.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);		
		}
		
		if(!Validacoes.ehNullOuVazio(flexField10)){
			sql += " AND dc.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);		
		}
		
		// No ORDER BY is applied, so rows come back in whatever order the database returns them.
		List<Ly_detalhes_curriculo> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_detalhes_curriculo.class);
		
		return retorno;
	}
	
	/**
	 * 
	 * <p>Método que retorna se existe alguma informação a ser mostrada em curriculos.</p>
	 *
	 * @return True se contiver retorno e false caso contrário
	 */
	public boolean existeInformacoesCurriculo() {
		
		// Queries the whole table, with no WHERE clause and null parameters, rather than any
		// particular curriculum.
		String sql = new String("SELECT 1 FROM LY_DETALHES_CURRICULO ");
		
		return getRepositorio().existeRegistroSql(sql, null);
	}
	
	/**
	 * Each of the ten fields for which ehNullOuVazio is false is replaced by the value
	 * validarFlexField returns for table LY_DETALHES_CURRICULO and that field's FL_FIELD_nn
	 * column; empty fields are left as they are.
	 */
	private void validarFlexFields(Ly_detalhes_curriculo entidade) {
		
		// A null entity returns at once instead of throwing.
		if(entidade == null)
			return;
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_01", 
																																entidade.getFl_field_01()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_02", 
																																entidade.getFl_field_02()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_03", 
																																entidade.getFl_field_03()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_04", 
																																entidade.getFl_field_04()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_05", 
																																entidade.getFl_field_05()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_06", 
																																entidade.getFl_field_06()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_07", 
																																entidade.getFl_field_07()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_08", 
																																entidade.getFl_field_08()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_09", 
																																entidade.getFl_field_09()));
		}
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_DETALHES_CURRICULO", 
																																"FL_FIELD_10", 
																																entidade.getFl_field_10()));
		}		
	}

}
