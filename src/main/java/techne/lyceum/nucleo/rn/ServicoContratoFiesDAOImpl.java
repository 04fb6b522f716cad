/*
 * Validates and reads rows of LY_CONTRATO_FIES. Inserts and updates require a student and a
 * contract. Each filled flex field is passed through ServicoFlexFields and replaced by what that
 * service returns. An insert is refused when the student already has a row, and buscaContrato
 * reads one row by ID_CONTRATO.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoContratoFiesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;
import techne.lyceum.util.Validacoes;

@Service("servicoContratoFiesDAO")
public class ServicoContratoFiesDAOImpl extends ServicoContratoFiesDAOBase implements ServicoContratoFiesDAO {
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
    protected void validarOperacao(Ly_contrato_fies entidadeVelha, Ly_contrato_fies entidadeNova,
	    OperacaoDAO operacao) {
		// Deletions skip the required-field and flex-field checks.
		if(operacao.equals(OperacaoDAO.INSERCAO)|| 
			      operacao.equals(OperacaoDAO.ALTERACAO)){
			Validacoes.validarCampoObrigatorio(entidadeNova.getAluno(),"Aluno");
			Validacoes.validarCampoObrigatorio(entidadeNova.getContrato(),"Contrato");
			validarFlexFields(entidadeNova);
		}
		
		// The one-row-per-student rule is checked only on insert, so updates of the existing row
		// are not blocked. Any row for the student counts, whatever its contract.
		if(operacao.equals(OperacaoDAO.INSERCAO)){
			String sql = "Select 1 from Ly_contrato_fies where ALUNO = :aluno ";
			DataMap paramDataMap = new DataMap();
			paramDataMap.put("aluno", entidadeNova.getAluno());
			if(getRepositorio().existeRegistroSql(sql, paramDataMap)){
				throw new LyceumException("Já existe contrato cadastrado para o aluno, "
						+ "edite ou adite o mesmo.");
			}
		}
    }
	
	
	/**
	 * Each non-empty field among FL_FIELD_01 to FL_FIELD_10 is overwritten with the value the
	 * service returns, so the entity passed in is changed in place. Null or empty fields are left
	 * as they are.
	 */
	private void validarFlexFields(Ly_contrato_fies tabela){
		if(tabela == null)
			return;
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_01())){
			tabela.setFl_field_01(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_01", tabela.getFl_field_01()));	
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_02())){
			tabela.setFl_field_02(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_02", tabela.getFl_field_02()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_03())){
			tabela.setFl_field_03(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_03", tabela.getFl_field_03()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_04())){
			tabela.setFl_field_04(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_04", tabela.getFl_field_04()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_05())){
			tabela.setFl_field_05(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_05", tabela.getFl_field_05()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_06())){
			tabela.setFl_field_06(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_06", tabela.getFl_field_06()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_07())){
			tabela.setFl_field_07(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_07", tabela.getFl_field_07()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_08())){
			tabela.setFl_field_08(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_08", tabela.getFl_field_08()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_09())){
			tabela.setFl_field_09(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_09", tabela.getFl_field_09()));
		}
		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_10())){
			tabela.setFl_field_10(servicoFlexFields.validarFlexField("Ly_contrato_fies", "FL_FIELD_10", tabela.getFl_field_10()));
		}
	}


	/**
	 * Returns true when at least one row carries the given contract code, and false when the query
	 * yields nothing.
	 */
	@Transactional
	private Boolean existeContrato(String contrato) {
		String sql = "Select * from LY_CONTRATO_FIES WHERE CONTRATO = :contrato";
		DataMap param = new DataMap();
		param.put("contrato", contrato);
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
		if (Validacoes.ehNullOuVazio(retorno))
			return false;
		else
			return true;
	}
	
	@Override
	@Transactional
    public Ly_contrato_fies buscaContrato(Long id) {
		// The id is mandatory. The query matches ID_CONTRATO and maps the single row onto
		// Ly_contrato_fies.
		Validacoes.validarCampoObrigatorio(id,"Código do Contrato");
		String sql = "Select * from LY_CONTRATO_FIES WHERE  ID_CONTRATO = :id ";
		DataMap param = new DataMap();
		param.put("id", id);
	    return (Ly_contrato_fies) 
	    		getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_contrato_fies.class);
    }

}
