/*
 * Spring service for a student's flex-field row (Ly_fl_aluno), keyed by the student code. listar
 * reads that row with a native SQL query bound to the code. cadastrarOuAlterar looks the row up by
 * id and hands off to the inherited incluir or alterar, so callers need not know whether a row
 * already exists. For insert and update operations, the validarOperacao hook runs each of the
 * forty flex-field values through the injected ServicoFlexFields and writes the returned value
 * back onto the new entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFlAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name ServicoFlAlunoDAO, which name-based lookups and qualifiers must
 * use; repository access and the incluir and alterar operations come from ServicoFlAlunoDAOBase.
 */
@Service("ServicoFlAlunoDAO")
public class ServicoFlAlunoDAOImpl extends ServicoFlAlunoDAOBase implements ServicoFlAlunoDAO {

    /**
     * Shared by every flex-field check below and injected by Spring; if the class is constructed
     * by hand this stays null, and the first non-empty field would throw a NullPointerException.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;


    /**
     * Returns whatever the repository's single-result call yields for this student code; the code
     * is first passed to validarCampoObrigatorio under the label "Código do Aluno", before any
     * query runs.
     */
    @Override
    public Ly_fl_aluno listar(String aluno) {
    	Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

    	Ly_fl_aluno flexFieldsMap = null;
    	// Native SQL selecting every column; the student code enters through the named parameter
    	// :aluno from the map below rather than being concatenated into the text.
    	StringBuilder query = new StringBuilder(" SELECT f.*  FROM Ly_fl_aluno f  WHERE f.aluno = :aluno ");
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("aluno", aluno);
    	flexFieldsMap = (Ly_fl_aluno) getRepositorio().buscarResultadoUnicoSQLDTO(query.toString(), params, Ly_fl_aluno.class);
		return flexFieldsMap;
	}

    


	/**
	 * Upsert keyed by the student code, where the presence of a stored row decides between insert
	 * and update; the lookup and the write run in one Spring transaction, so a runtime exception
	 * during the write rolls back the whole call.
	 */
	@Override
	@Transactional
	public void cadastrarOuAlterar(Ly_fl_aluno dados) {

		// The entity is checked before its getter is called; swapping these two lines would turn a
		// null argument into a NullPointerException instead of reaching validarCampoObrigatorio.
		Validacoes.validarCampoObrigatorio(dados, "Flex Fields do Aluno");
		Validacoes.validarCampoObrigatorio(dados.getAluno(), "Código do Aluno");


		// Looks the row up by id, using the student code as the key.
		Ly_fl_aluno old = (Ly_fl_aluno) getRepositorio().buscarPorId(dados.getAluno(), Ly_fl_aluno.class);

		if (old == null) {
		
			incluir(dados);
		} else {
		
			// Both the stored row and the incoming data go to alterar; dados, not old, carries the
			// new field values.
			alterar(old, dados);
		}		
		
	}
    

	/**
	 * Hook receiving the old entity, the new one and the operation kind; only INSERCAO and
	 * ALTERACAO trigger checks, only entidadeNova is inspected, and any other OperacaoDAO value
	 * passes through unvalidated.
	 */
	@Override
    protected void validarOperacao(Ly_fl_aluno entidadeVelha, Ly_fl_aluno entidadeNova, OperacaoDAO operacao) {
        
        if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)){
            this.validarFlexFieldsDaPessoa(entidadeNova);
        }
    }
	
    /**
     * Walks FL_FIELD_01 to FL_FIELD_40 in order and mutates the entity in place, sending each
     * non-empty value to validarFlexField with the table name and the upper-case column name. For
     * example, fl_field_03 = "X" becomes validarFlexField("Ly_fl_aluno", "FL_FIELD_03", "X"), and
     * fl_field_03 is set to the result, while an empty fl_field_04 is skipped and keeps its value.
     * An exception from the service stops the walk and leaves the earlier fields already replaced.
     */
    private void validarFlexFieldsDaPessoa(Ly_fl_aluno entidade) {
				
		// A null entity is ignored rather than rejected, so it gets no validation at all.
		if(entidade == null) return;

		// Every block repeats this pattern, and nothing loops over the fields, so a new field
		// needs its own block with the matching getter, setter and column name.
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_10", entidade.getFl_field_10()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_11())) {
			entidade.setFl_field_11(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_11", entidade.getFl_field_11()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_12())) {
			entidade.setFl_field_12(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_12", entidade.getFl_field_12()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_13())) {
			entidade.setFl_field_13(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_13", entidade.getFl_field_13()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_14())) {
			entidade.setFl_field_14(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_14", entidade.getFl_field_14()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_15())) {
			entidade.setFl_field_15(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_15", entidade.getFl_field_15()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_16())) {
			entidade.setFl_field_16(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_16", entidade.getFl_field_16()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_17())) {
			entidade.setFl_field_17(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_17", entidade.getFl_field_17()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_18())) {
			entidade.setFl_field_18(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_18", entidade.getFl_field_18()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_19())) {
			entidade.setFl_field_19(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_19", entidade.getFl_field_19()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_20())) {
			entidade.setFl_field_20(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_20", entidade.getFl_field_20()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_21())) {
			entidade.setFl_field_21(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_21", entidade.getFl_field_21()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_22())) {
			entidade.setFl_field_22(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_22", entidade.getFl_field_22()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_23())) {
			entidade.setFl_field_23(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_23", entidade.getFl_field_23()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_24())) {
			entidade.setFl_field_24(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_24", entidade.getFl_field_24()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_25())) {
			entidade.setFl_field_25(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_25", entidade.getFl_field_25()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_26())) {
			entidade.setFl_field_26(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_26", entidade.getFl_field_26()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_27())) {
			entidade.setFl_field_27(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_27", entidade.getFl_field_27()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_28())) {
			entidade.setFl_field_28(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_28", entidade.getFl_field_28()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_29())) {
			entidade.setFl_field_29(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_29", entidade.getFl_field_29()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_30())) {
			entidade.setFl_field_30(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_30", entidade.getFl_field_30()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_31())) {
			entidade.setFl_field_31(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_31", entidade.getFl_field_31()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_32())) {
			entidade.setFl_field_32(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_32", entidade.getFl_field_32()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_33())) {
			entidade.setFl_field_33(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_33", entidade.getFl_field_33()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_34())) {
			entidade.setFl_field_34(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_34", entidade.getFl_field_34()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_35())) {
			entidade.setFl_field_35(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_35", entidade.getFl_field_35()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_36())) {
			entidade.setFl_field_36(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_36", entidade.getFl_field_36()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_37())) {
			entidade.setFl_field_37(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_37", entidade.getFl_field_37()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_38())) {
			entidade.setFl_field_38(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_38", entidade.getFl_field_38()));
		}
	
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_39())) {
			entidade.setFl_field_39(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_39", entidade.getFl_field_39()));
		}
		
		// Last of the forty blocks; the column string must match the getter's number, otherwise
		// the value is validated under another column's name.
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_40())) {
			entidade.setFl_field_40(servicoFlexFields.validarFlexField("Ly_fl_aluno", "FL_FIELD_40", entidade.getFl_field_40()));
		}
    	
    }
    
}
