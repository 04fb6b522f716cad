/*
 * Checks and lists LY_FL_UNIDADE_PERIODO rows. On insert or update, validarOperacao overrides the
 * base-class hook and reflects over the ten flex fields of the new entity. It passes each
 * non-empty field to ServicoFlexFields and writes any non-empty returned value back into the
 * entity. listar runs one native SQL query that joins ly_unidade_ensino to add nome_unidade, and
 * each of its filters switches off when its parameter is null.
 */
package techne.lyceum.nucleo.rn;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoFlUnidadePeriodoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fl_unidade_periodo;
import techne.lyceum.util.Validacoes;

@Service("ServicoFLUnidadePeriodoDAO")
public class ServicoFLUnidadePeriodoDAOImpl extends ServicoFlUnidadePeriodoDAOBase implements ServicoFLUnidadePeriodoDAO {

	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_fl_unidade_periodo entidadeVelha, Ly_fl_unidade_periodo entidadeNova, OperacaoDAO operacao) {
		String valorModificado = "";
		Method meth = null;
		Method metSet = null;
		String flexField = "";
		
		// Only inserts and updates are checked, and only the new entity is read.
		if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			
			// validação de flex fields
			for(int i = 1; i <= 10; i++) {
				try {
					
					// The class is loaded by its literal name on every pass of the loop, so
					// renaming the entity class breaks this only at runtime.
					Class c = Class.forName("techne.lyceum.nucleo.tabela.Ly_fl_unidade_periodo");
					
					// Names are zero-padded to two digits: i = 3 gives getFl_field_03 and
					// FL_FIELD_03, while i = 10 gives getFl_field_10 and FL_FIELD_10.
					if(i == 10) {
						meth = c.getMethod("getFl_field_" + i);
						metSet = c.getMethod("setFl_field_" + i, String.class);
						flexField = "FL_FIELD_" + i;
					} else {
						meth = c.getMethod("getFl_field_0" + i);
						metSet = c.getMethod("setFl_field_0" + i, String.class);
						flexField = "FL_FIELD_0" + i;
					}
					// The result is cast to String below, so each field must hold a String.
					Object obj = meth.invoke(entidadeNova);
					
					if(!Validacoes.ehNullOuVazio(obj)) {
						
						valorModificado = servicoFlexFields.validarFlexField("LY_FL_UNIDADE_PERIODO", flexField, (String) obj);
						// An empty validated value leaves the field as it was entered; a non-empty
						// one overwrites it.
						if(!Validacoes.ehNullOuVazio(valorModificado)) {
							metSet.invoke(entidadeNova, valorModificado );
						}
					}
				} catch(Exception e) {
					// Any exception from reflection or from validarFlexField is rewrapped in a
					// LyceumException that keeps only its message.
					throw new LyceumException("Não foi possível validar o flex field. ERRO: " + e.getMessage());
				}
			}
		}
	}
	
	@Override
	public List<Ly_fl_unidade_periodo> listar(String unidadeEnsino, Short ano, Byte periodo) {
		// Each filter has the form (param is not null and column = param) or param is null, so a
		// null argument disables that filter; with all three null, every row is returned.
		StringBuilder sql = new StringBuilder("select flu.*, ue.nome_comp as nome_unidade " + 
				"from LY_FL_UNIDADE_PERIODO flu " + 
				" inner join ly_unidade_ensino ue on ue.unidade_ens = flu.unidade_ens " + 
				" where ((:ano is not null and flu.ano = :ano) or :ano is null) " + 
				" and ((:unidadeEnsino is not null and flu.unidade_ens = :unidadeEnsino) or :unidadeEnsino is null) " + 
				" and ((:periodo is not null and flu.periodo = :periodo) or :periodo is null) ");
		
		DataMap params = new DataMap();
		// A unit code that ehNullOuVazio rejects is sent as null, so it disables its filter
		// instead of matching nothing.
		params.put("unidadeEnsino", Validacoes.ehNullOuVazio(unidadeEnsino) ? null : unidadeEnsino);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_fl_unidade_periodo.class);
	}
}
