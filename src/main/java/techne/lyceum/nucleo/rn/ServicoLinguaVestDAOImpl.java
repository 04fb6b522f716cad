/*
 * Spring bean that serves the LY_LINGUA_VEST language table. On insert or update, validarOperacao
 * hands the new entity to validarFlexFields. That method sends each of the ten FL_FIELD columns
 * that holds a value through servicoFlexFields and writes the returned value back onto the entity.
 * Both listings read the table ordered by LINGUA, and one of them leaves out the LINGUA-SIMULADO
 * row.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLinguaVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_lingua_vest;
import techne.lyceum.util.Validacoes;

@Service("servicoLinguaVestDAO")
public class ServicoLinguaVestDAOImpl extends ServicoLinguaVestDAOBase implements ServicoLinguaVestDAO {

	/**
	 * Checks a single flex-field value for a given table and column, and returns the value to
	 * store.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(Ly_lingua_vest entidadeVelha, Ly_lingua_vest entidadeNova, OperacaoDAO operacao) {
        
		// Only inserts and updates are checked; any other operation passes through untouched.
		if (operacao.equals(OperacaoDAO.INSERCAO) ||  
			operacao.equals(OperacaoDAO.ALTERACAO)) {

			validarFlexFields(entidadeNova);
		}
	}
	
	@Override
	public List<Ly_lingua_vest> listarLinguas() {
		
		String sql = " SELECT * FROM LY_LINGUA_VEST ORDER BY LINGUA ";
		
		return getRepositorio().buscarSQLDTO(sql, Ly_lingua_vest.class);
	}


	@Override
	public List<Ly_lingua_vest> listarLinguasGabaritoConcurso() {
		
		// Same as listarLinguas, but drops the row whose LINGUA is the literal LINGUA-SIMULADO.
		String sql = " SELECT * FROM LY_LINGUA_VEST WHERE LINGUA <> 'LINGUA-SIMULADO' ORDER BY LINGUA ";
		
		return getRepositorio().buscarSQLDTO(sql, Ly_lingua_vest.class);
	}

	private void validarFlexFields(Ly_lingua_vest entidade) {
        
		// A null entity is skipped without error.
		if (entidade == null) {
			return;
		}

		// Each of the ten blocks follows one pattern. A field for which ehNullOuVazio holds is
		// skipped. Any other field is replaced by what validarFlexField returns for table
		// LY_LINGUA_VEST and that column's name, so the entity ends up holding the service's
		// returned value rather than the original.
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_01", entidade.getFl_field_01()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_02", entidade.getFl_field_02()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_03", entidade.getFl_field_03()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_04", entidade.getFl_field_04()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_05", entidade.getFl_field_05()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_06", entidade.getFl_field_06()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_07", entidade.getFl_field_07()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_08", entidade.getFl_field_08()));
		}
        
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_09", entidade.getFl_field_09()));
		}
        
		// This is the tenth and last flex field; any further column would need its own block like
		// the ones above.
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_LINGUA_VEST", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
}
