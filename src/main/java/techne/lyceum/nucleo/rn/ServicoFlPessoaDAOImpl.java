/*
 * Reads and writes the flex-field row of a person in LY_FL_PESSOA, keyed by the person code. Reads
 * use native SQL with a named :codPessoa parameter, bound from a map. They return either a typed
 * Ly_fl_pessoa or a raw DataMap that also carries LY_PESSOA columns. Writes arrive either as
 * entities, handed to the inherited incluir and alterar, or as DataMaps copied onto an entity with
 * ConversorMapEntidade and written through the repository. The DataMap paths call
 * validarFlexFieldsDaPessoa themselves, while the validarOperacao override runs it for inserts and
 * alterations; the upsert methods pick insert or update by first loading the row by its person
 * code.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFlPessoaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Exposed under the bean name servicoFlPessoaDAO; getRepositorio, incluir and alterar come from
 * ServicoFlPessoaDAOBase.
 */
@Service("servicoFlPessoaDAO")
public class ServicoFlPessoaDAOImpl extends ServicoFlPessoaDAOBase implements ServicoFlPessoaDAO {

	/**
	 * Injected through the setter below and used only by validarFlexFieldsDaPessoa, once per
	 * non-empty flex field.
	 */
	private ServicoFlexFields servicoFlexFields;

	@Autowired
	public void setServicoFlexFields(ServicoFlexFields servicoFlexFields) {
		this.servicoFlexFields = servicoFlexFields;
	}

	/**
	 * Maps the person's single row onto Ly_fl_pessoa through buscarResultadoUnicoSQLDTO, so one
	 * entity is returned, not a list.
	 */
	@Override
	public Ly_fl_pessoa listar(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		Ly_fl_pessoa flexFieldsMap = null;

		StringBuilder query = new StringBuilder()
		.append(" SELECT f.* ")
		.append(" FROM LY_FL_PESSOA f ")
		.append(" WHERE f.PESSOA = :codPessoa ");

		Map<String, Object> params = new HashMap<>();
		params.put("codPessoa", codPessoa);

		flexFieldsMap = getRepositorio().buscarResultadoUnicoSQLDTO(query.toString(), params, Ly_fl_pessoa.class);

		return flexFieldsMap;
	}

	/**
	 * The join with LY_PESSOA and SELECT * put the columns of both tables into the returned map,
	 * not just the flex fields.
	 */
	@Override
	public DataMap obterFlexFieldsDaPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		List<DataMap> flexFieldsMap = null;

		StringBuilder query = new StringBuilder()
		.append(" SELECT * ")
		.append(" FROM LY_FL_PESSOA \n")
		.append(" JOIN LY_PESSOA ON LY_PESSOA.PESSOA = LY_FL_PESSOA.PESSOA \n")
		.append(" WHERE LY_PESSOA.PESSOA = :codPessoa ");

		Map<String, Object> params = new HashMap<>();
		params.put("codPessoa", codPessoa);

		flexFieldsMap = getRepositorio().buscarSqlMap(query.toString(), params);

		// Only the first row is used; when the list is null or empty an empty DataMap is returned
		// instead of null, so callers can read keys without a null check.
		return !Validacoes.ehNullOuVazio(flexFieldsMap) ? flexFieldsMap.get(0) : new DataMap();
	}

	/**
	 * Base-class hook receiving old state, new state and operation; only INSERCAO and ALTERACAO
	 * run flex-field validation, and because validarFlexFieldsDaPessoa writes the returned values
	 * back, entidadeNova can be changed here before it is stored.
	 */
	@Override
	protected void validarOperacao(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova, OperacaoDAO operacao) {
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			this.validarFlexFieldsDaPessoa(entidadeNova);
		}
	}

	/**
	 * Upsert keyed by entidadeNova.getPessoa(): with no stored row it inserts entidadeNova,
	 * otherwise entidadeVelha becomes required and both go to alterar. The caller supplies the old
	 * state here, unlike cadastrarOuAlterar, which uses the row it has just loaded.
	 */
	@Override
	@Transactional
	public void alteraOuIncluiFlPessoa(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova) {

		Validacoes.validarCampoObrigatorio(entidadeNova, "Dados dos flex fields da pessoa");
		Ly_fl_pessoa ly_fl_pessoa = getRepositorio().buscarPorId(entidadeNova.getPessoa(), Ly_fl_pessoa.class);
		if(ly_fl_pessoa == null){			
			incluir(entidadeNova);
		}
		else{
			Validacoes.validarCampoObrigatorio(entidadeVelha, "Dados antigos dos flex fields da pessoa");
			alterar(entidadeVelha, entidadeNova);
		}
	}
	
	/**
	 * Inserts a new row from a DataMap whose "pessoa" key holds the person code. The map is copied
	 * onto a fresh entity, the person is looked up in LY_PESSOA and checked with the key
	 * validacoes.pessoa.nao.existe and the code as argument, the flex fields are replaced by their
	 * validated values, and only then is the row inserted. No lookup of an existing flex-field row
	 * is made here; cadastrarOuAlterarFlexFieldsDaPessoa does that before calling this.
	 */
	@Override
	@Transactional
	public void cadastrarFlexFieldsDaPessoa(DataMap pessoaFlexFieldsMap) {
		Validacoes.validarCampoObrigatorio(pessoaFlexFieldsMap, "Código da Pessoa");

		Long codPessoa = pessoaFlexFieldsMap.getLong("pessoa");
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		Ly_fl_pessoa ly_fl_pessoa = new Ly_fl_pessoa();
		// Copying comes before validation so validarFlexFieldsDaPessoa sees the values as they
		// arrived in the map.
		ConversorMapEntidade.mapParaEntidade(pessoaFlexFieldsMap, ly_fl_pessoa);
		
		Validacoes.validarObjetoNuloOuVazio(getRepositorio().buscarPorId(codPessoa, Ly_pessoa.class),
				"validacoes.pessoa.nao.existe", new Object[] { codPessoa });

		this.validarFlexFieldsDaPessoa(ly_fl_pessoa);

		getRepositorio().inserir(ly_fl_pessoa);
	}

	/**
	 * Updates an existing row from a DataMap: the stored row is loaded by the "pessoa" code and
	 * checked with the key validacoes.flexFieldPessoa.nao.existe, then the map is copied onto it,
	 * the flex fields are validated, and the result is written back.
	 */
	@Override
	@Transactional
	public void alterarFlexFieldsDaPessoa(DataMap pessoaFlexFieldsMap) {
		Validacoes.validarCampoObrigatorio(pessoaFlexFieldsMap, "Código da Pessoa");

		Long codPessoa = pessoaFlexFieldsMap.getLong("pessoa");
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		Ly_fl_pessoa ly_fl_pessoa = getRepositorio().buscarPorId(codPessoa, Ly_fl_pessoa.class);
		Validacoes.validarObjetoNuloOuVazio(ly_fl_pessoa, "validacoes.flexFieldPessoa.nao.existe", new Object[] { codPessoa });

		// The loaded instance is detached before the map is copied onto it, and the changes are
		// written back by the merge and flush below rather than by tracking of the loaded
		// instance.
		getRepositorio().detatch(ly_fl_pessoa);

		ConversorMapEntidade.mapParaEntidade(pessoaFlexFieldsMap, ly_fl_pessoa);

		this.validarFlexFieldsDaPessoa(ly_fl_pessoa);

		getRepositorio().merge(ly_fl_pessoa);
		getRepositorio().flush();
	}

	/**
	 * Upsert from a DataMap: the existence lookup decides between cadastrarFlexFieldsDaPessoa and
	 * alterarFlexFieldsDaPessoa. Both read the "pessoa" key again and repeat the required checks,
	 * and the update branch loads the row once more itself.
	 */
	@Override
	@Transactional
	public void cadastrarOuAlterarFlexFieldsDaPessoa(DataMap pessoaFlexFieldsMap) {
		Validacoes.validarCampoObrigatorio(pessoaFlexFieldsMap, "Código da Pessoa");

		Long codPessoa = pessoaFlexFieldsMap.getLong("pessoa");
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		Ly_fl_pessoa ly_fl_pessoa = getRepositorio().buscarPorId(codPessoa, Ly_fl_pessoa.class);

		if (ly_fl_pessoa == null) {
			cadastrarFlexFieldsDaPessoa(pessoaFlexFieldsMap);
		} else {
			// The instance found by this lookup is detached before alterarFlexFieldsDaPessoa looks
			// up the same id and works on its own copy.
			getRepositorio().detatch(ly_fl_pessoa);

			this.alterarFlexFieldsDaPessoa(pessoaFlexFieldsMap);
		}
	}

	/**
	 * Deletes the person's row; the lookup result is checked with the key
	 * validacoes.flexFieldPessoa.nao.existe and the code as argument before remover is called.
	 */
	@Override
	@Transactional
	public void removerFlexFieldsDaPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		Ly_fl_pessoa ly_fl_pessoa = getRepositorio().buscarPorId(codPessoa, Ly_fl_pessoa.class);

		Validacoes.validarObjetoNuloOuVazio(ly_fl_pessoa, "validacoes.flexFieldPessoa.nao.existe", new Object[] { codPessoa});

		getRepositorio().remover(ly_fl_pessoa);
	}

	/**
	 * Runs each of FL_FIELD_01 to FL_FIELD_40 through servicoFlexFields.validarFlexField with
	 * table LY_FL_PESSOA and the column name, and stores the returned string back in the field.
	 * Null or empty fields are skipped and left as they are, and a null entity returns at once.
	 * Example: fl_field_03 = "A" leads to validarFlexField("LY_FL_PESSOA", "FL_FIELD_03", "A"),
	 * whose result replaces fl_field_03.
	 */
	private void validarFlexFieldsDaPessoa(Ly_fl_pessoa ly_fl_pessoa) {
		if (ly_fl_pessoa == null) {
			return;
		}
		// Every block has this shape; the column-name literal must match its getter and setter
		// pair, since it is what validarFlexField receives along with that value.
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_01())) {
			ly_fl_pessoa.setFl_field_01(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_01", ly_fl_pessoa.getFl_field_01()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_02())) {
			ly_fl_pessoa.setFl_field_02(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_02", ly_fl_pessoa.getFl_field_02()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_03())) {
			ly_fl_pessoa.setFl_field_03(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_03", ly_fl_pessoa.getFl_field_03()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_04())) {
			ly_fl_pessoa.setFl_field_04(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_04", ly_fl_pessoa.getFl_field_04()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_05())) {
			ly_fl_pessoa.setFl_field_05(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_05", ly_fl_pessoa.getFl_field_05()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_06())) {
			ly_fl_pessoa.setFl_field_06(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_06", ly_fl_pessoa.getFl_field_06()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_07())) {
			ly_fl_pessoa.setFl_field_07(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_07", ly_fl_pessoa.getFl_field_07()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_08())) {
			ly_fl_pessoa.setFl_field_08(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_08", ly_fl_pessoa.getFl_field_08()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_09())) {
			ly_fl_pessoa.setFl_field_09(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_09", ly_fl_pessoa.getFl_field_09()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_10())) {
			ly_fl_pessoa.setFl_field_10(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_10", ly_fl_pessoa.getFl_field_10()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_11())) {
			ly_fl_pessoa.setFl_field_11(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_11", ly_fl_pessoa.getFl_field_11()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_12())) {
			ly_fl_pessoa.setFl_field_12(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_12", ly_fl_pessoa.getFl_field_12()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_13())) {
			ly_fl_pessoa.setFl_field_13(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_13", ly_fl_pessoa.getFl_field_13()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_14())) {
			ly_fl_pessoa.setFl_field_14(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_14", ly_fl_pessoa.getFl_field_14()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_15())) {
			ly_fl_pessoa.setFl_field_15(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_15", ly_fl_pessoa.getFl_field_15()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_16())) {
			ly_fl_pessoa.setFl_field_16(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_16", ly_fl_pessoa.getFl_field_16()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_17())) {
			ly_fl_pessoa.setFl_field_17(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_17", ly_fl_pessoa.getFl_field_17()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_18())) {
			ly_fl_pessoa.setFl_field_18(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_18", ly_fl_pessoa.getFl_field_18()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_19())) {
			ly_fl_pessoa.setFl_field_19(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_19", ly_fl_pessoa.getFl_field_19()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_20())) {
			ly_fl_pessoa.setFl_field_20(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_20", ly_fl_pessoa.getFl_field_20()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_21())) {
			ly_fl_pessoa.setFl_field_21(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_21", ly_fl_pessoa.getFl_field_21()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_22())) {
			ly_fl_pessoa.setFl_field_22(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_22", ly_fl_pessoa.getFl_field_22()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_23())) {
			ly_fl_pessoa.setFl_field_23(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_23", ly_fl_pessoa.getFl_field_23()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_24())) {
			ly_fl_pessoa.setFl_field_24(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_24", ly_fl_pessoa.getFl_field_24()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_25())) {
			ly_fl_pessoa.setFl_field_25(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_25", ly_fl_pessoa.getFl_field_25()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_26())) {
			ly_fl_pessoa.setFl_field_26(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_26", ly_fl_pessoa.getFl_field_26()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_27())) {
			ly_fl_pessoa.setFl_field_27(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_27", ly_fl_pessoa.getFl_field_27()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_28())) {
			ly_fl_pessoa.setFl_field_28(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_28", ly_fl_pessoa.getFl_field_28()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_29())) {
			ly_fl_pessoa.setFl_field_29(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_29", ly_fl_pessoa.getFl_field_29()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_30())) {
			ly_fl_pessoa.setFl_field_30(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_30", ly_fl_pessoa.getFl_field_30()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_31())) {
			ly_fl_pessoa.setFl_field_31(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_31", ly_fl_pessoa.getFl_field_31()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_32())) {
			ly_fl_pessoa.setFl_field_32(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_32", ly_fl_pessoa.getFl_field_32()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_33())) {
			ly_fl_pessoa.setFl_field_33(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_33", ly_fl_pessoa.getFl_field_33()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_34())) {
			ly_fl_pessoa.setFl_field_34(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_34", ly_fl_pessoa.getFl_field_34()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_35())) {
			ly_fl_pessoa.setFl_field_35(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_35", ly_fl_pessoa.getFl_field_35()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_36())) {
			ly_fl_pessoa.setFl_field_36(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_36", ly_fl_pessoa.getFl_field_36()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_37())) {
			ly_fl_pessoa.setFl_field_37(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_37", ly_fl_pessoa.getFl_field_37()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_38())) {
			ly_fl_pessoa.setFl_field_38(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_38", ly_fl_pessoa.getFl_field_38()));
		}
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_39())) {
			ly_fl_pessoa.setFl_field_39(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_39", ly_fl_pessoa.getFl_field_39()));
		}
		// Last of the forty blocks; a flex column added to Ly_fl_pessoa is validated only if it
		// gets its own block here.
		if(!Validacoes.ehNullOuVazio(ly_fl_pessoa.getFl_field_40())) {
			ly_fl_pessoa.setFl_field_40(servicoFlexFields.validarFlexField("LY_FL_PESSOA", "FL_FIELD_40", ly_fl_pessoa.getFl_field_40()));
		}
	}

	/**
	 * Upsert from an entity that requires both the entity and its person code. With no stored row
	 * it inserts; otherwise the loaded row is passed to alterar as the old state, so the caller
	 * does not supply it, unlike alteraOuIncluiFlPessoa.
	 */
	@Override
	@Transactional
	public void cadastrarOuAlterar(Ly_fl_pessoa entidadeNova) {

		Validacoes.validarCampoObrigatorio(entidadeNova, "Flex Fields do Pessoa");
		Validacoes.validarCampoObrigatorio(entidadeNova.getPessoa(), "Código da Pessoa");
		Ly_fl_pessoa old = getRepositorio().buscarPorId(entidadeNova.getPessoa(), Ly_fl_pessoa.class);

		if (old == null){
			incluir(entidadeNova);
		}else{
			alterar(old, entidadeNova);
		}
	}
}
