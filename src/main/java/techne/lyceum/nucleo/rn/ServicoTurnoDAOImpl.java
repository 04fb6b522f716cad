/*
 * Data-access service for Ly_turno rows that adds two things to the inherited DAO behaviour: a
 * listing of every shift ordered by its TURNO code, and a validation step for insertions and
 * alterations. During validation, each of the ten flex fields that has a value is passed to
 * ServicoFlexFields with the table and column name. The value that call returns is written back
 * into the new entity, so the entity is changed in place.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTurnoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turno;
import techne.lyceum.util.Validacoes;

/**
 * Classe de servi√ßo de DAO para Ly_turno
 */
@Service("servicoTurnoDAO")
public class ServicoTurnoDAOImpl extends ServicoTurnoDAOBase implements ServicoTurnoDAO
{
    /**
     * Supplies validarFlexField, the per-column check applied to the LY_TURNO flex fields.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;

    protected void validarOperacao(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao)
    {
        // Removals and any other operation are not checked, and only entidadeNova is passed on, so
        // the previous values are never revalidated.
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
        {
            validarFlexFields(entidadeNova);
        }
    }

    /**
     * @see techne.lyceum.nucleo.rn.ServicoTurno#listarTurnos()
     */
    public List<Ly_turno> listarTurnos()
    {
    	String sql = " SELECT * FROM LY_TURNO ORDER BY TURNO "; 
    	// Maps every column of each row onto Ly_turno via buscarSQLDTO; with no filter the whole
    	// table is returned.
    	return getRepositorio().buscarSQLDTO(sql, Ly_turno.class);
    }

    private void validarFlexFields(Ly_turno entidade)
    {
        // A null entity is ignored instead of raising an error.
        if (entidade == null)
        {
            return;
        }
        
        // Null or empty values are left untouched; a filled value is replaced by whatever
        // validarFlexField returns for table LY_TURNO and column FL_FIELD_01, and the same pattern
        // repeats for fields 02 to 10 with their own column names.
        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
        {
        	entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_01", entidade.getFl_field_01()));
        }
        
        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
        {
        	entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_02", entidade.getFl_field_02()));
        }

        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
        {
        	entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_03", entidade.getFl_field_03()));
        }

        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
        {
        	entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_04", entidade.getFl_field_04()));
        }

        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
        {
        	entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_05", entidade.getFl_field_05()));
        }

        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
        {
        	entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_06", entidade.getFl_field_06()));
        }

        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
        {
        	entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_07", entidade.getFl_field_07()));
        }

        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
        {
        	entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_08", entidade.getFl_field_08()));
        }

        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
        {
        	entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_09", entidade.getFl_field_09()));
        }
        
        if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
        {
        	entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_TURNO", "FL_FIELD_10", entidade.getFl_field_10()));
        }
    }
}
