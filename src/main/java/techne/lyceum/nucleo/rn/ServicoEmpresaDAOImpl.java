/*
 * Validation, code generation and queries for LY_EMPRESA rows. The overridden validarOperacao
 * checks a filled CNPJ and normalises the ten flex fields. preOperacao gives a new row without a
 * code one built from the Get_numero stored procedure. The query methods start from a WHERE 1=1
 * base, append a clause and a DataMap parameter for each non-blank filter, and run the SQL through
 * getRepositorio(). inserirEmpresaLoja pairs a lookup with incluir so that a company already
 * stored under the same razao social or CNPJ is returned instead.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoEmpresaDAOBase;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.util.Validacoes;

@Service("ServicoEmpresaDAO")
public class ServicoEmpresaDAOImpl extends ServicoEmpresaDAOBase implements ServicoEmpresaDAO {

	/**
	 * Normalises flex field values during validation and is handed the list loaded by
	 * listar(String).
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	@Autowired
	private PessoaON pessoaON;

	@Override
	protected void validarOperacao(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {

		// The CNPJ check runs only when a CNPJ is filled, so a company may be stored without one.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO))
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCnpj()))
				if (!Validacoes.validaCnpj(entidadeNova.getCnpj()))
					throw new LyceumException(MensagemLyceum.get("ServicoEmpresaDAO.cnpj.invalido"));

		// Flex fields are validated on removal too; a null entidadeNova returns early in
		// validarFlexFieldsDaEmpresa.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)
				|| operacao.equals(OperacaoDAO.REMOCAO))
			validarFlexFieldsDaEmpresa(entidadeNova);
	}

	@Override
	protected void preOperacao(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {

		// Only an insert with a blank code gets a generated one; a code set by the caller is kept.
		if (operacao.equals(OperacaoDAO.INSERCAO) && Validacoes.ehNullOuVazio(entidadeNova.getEmpresa())) {

			Get_numero.Params pars = new Get_numero.Params();
			pars.setP_tipo("Empresa");
			pars.setP_base("0");

			Get_numero.execute(this.getRepositorio(), pars);

			// Get_numero.execute fills p_lastnum in pars, which is read back here: a p_lastnum of
			// 42 gives the code Emp42.
			BigDecimal id = pars.getP_lastnum();
			entidadeNova.setEmpresa("Emp" + id.intValue());
		}
	}

	@Override
	public List<Ly_empresa> listar() {
		String sql = new String("SELECT * FROM LY_EMPRESA");
		return getRepositorio().buscarSQLDTO(sql, Ly_empresa.class);
	}

	@Override
	public List<DataMap> buscaEmpresas(String nomeEmpresa, String codEmpresa) {

		// isnull falls back to EMPRESA when NOME is null. The LEFT JOIN keeps companies without a
		// municipality, with NOME_MUNICIPIO null.
		String sql = "SELECT e.EMPRESA, isnull(e.NOME, e.EMPRESA) as NOME, m.NOME AS NOME_MUNICIPIO"
				+ " FROM LY_EMPRESA e"
				+ " LEFT JOIN HD_MUNICIPIO m "
				+ "  ON m.MUNICIPIO = e.MUNICIPIO "
				+ "WHERE 1=1 ";

		DataMap params = new DataMap();

		// The name filter is a contains match, so "ab" is bound as "%ab%". A row with a null NOME
		// never matches it, even though it is listed under its code.
		if (!Validacoes.ehNullOuVazio(nomeEmpresa)) {
			sql = sql + " AND e.NOME like :nomeEmpresa ";
			params.put("nomeEmpresa", "%" + nomeEmpresa + "%");
		}

		if (!Validacoes.ehNullOuVazio(codEmpresa)) {
			sql = sql + " AND e.EMPRESA = :codEmpresa ";
			params.put("codEmpresa", codEmpresa);
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<Ly_empresa> listar(String empresa) {

		String sql = new String("SELECT e.*, m.NOME AS NOME_MUNICIPIO"
				+ " FROM LY_EMPRESA e "
				+ " LEFT JOIN HD_MUNICIPIO m "
				+ "   ON m.MUNICIPIO = e.MUNICIPIO"
				+ " WHERE 1=1 ");

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(empresa)) {
			sql = sql + "AND e.EMPRESA = :empresa ";
			params.put("empresa", empresa);
		}

		List<Ly_empresa> empresas = getRepositorio().buscarSQLDTO(sql, params, Ly_empresa.class);

		// obterDescricaoFlexFields receives this same list, so anything it adds reaches the caller
		// through it.
		servicoFlexFields.obterDescricaoFlexFields("LY_EMPRESA", empresas);


		return empresas;
	}

	/**
	 * The LEFT JOIN on LY_PESSOA adds the linked person's E_MAIL and still returns a company with
	 * no pessoa, with E_MAIL null.
	 */
	@Override
	@Transactional
	public Ly_empresa obter(String empresa) {
		Validacoes.validarCampoObrigatorio(empresa, "Empresa");
		String sql = new String("SELECT E.*, P.E_MAIL "
				+ " FROM LY_EMPRESA E"
				+ " LEFT JOIN LY_PESSOA P ON P.PESSOA = E.PESSOA"
				+ " WHERE E.EMPRESA = :empresa ");

		DataMap params = new DataMap();

		sql = sql + "AND EMPRESA = :empresa ";

		params.put("empresa", empresa);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_empresa.class);
	}

	/**
	 * Reads BANCOS, not LY_EMPRESA. The name is a contains match and the code an exact match, and
	 * both are optional.
	 */
	@Override
	public List<DataMap> buscaBancos(String nomeBanco, String codBanco) {

		String sql = "SELECT NOME, BANCO"
				+ " FROM BANCOS WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(nomeBanco)) {
			sql = sql + " AND NOME LIKE :nomeBanco ";
			params.put("nomeBanco", "%" + nomeBanco + "%");
		}

		if (!Validacoes.ehNullOuVazio(codBanco)) {
			sql = sql + " AND BANCO = :codBanco ";
			params.put("codBanco", codBanco);
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Matches on razao social, or on CNPJ when one is given, and calls incluir only if nothing
	 * matches. For example, a new razao social with a CNPJ that is already stored returns the
	 * stored company and inserts nothing. The result is either novo after insertion or the stored
	 * row.
	 */
	@Override
	@Transactional
	public Ly_empresa inserirEmpresaLoja(
			Ly_empresa novo) {
		String sql = " SELECT * FROM LY_EMPRESA WHERE RAZAO_SOCIAL = :razaoSocial ";
		DataMap param = new DataMap();
		param.put("razaoSocial", novo.getRazao_social());

		if (!Validacoes.ehNullOuVazio(novo.getCnpj())) {
			sql += " OR CNPJ = :cnpj ";
			param.put("cnpj", novo.getCnpj());
		}

		Ly_empresa velho = getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_empresa.class);

		if (Validacoes.ehNullOuVazio(velho)) {
			incluir(novo);
			return novo;
		}

		return velho;
	}

	/**
	 * Each non-empty FL_FIELD_01 to FL_FIELD_10 is overwritten in place with what validarFlexField
	 * returns for LY_EMPRESA and that column.
	 */
	private void validarFlexFieldsDaEmpresa(Ly_empresa ly_empresa) {

		if (ly_empresa == null)
			return;

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_01()))
			ly_empresa.setFl_field_01(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_01", ly_empresa.getFl_field_01()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_02()))
			ly_empresa.setFl_field_02(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_02", ly_empresa.getFl_field_02()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_03()))
			ly_empresa.setFl_field_03(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_03", ly_empresa.getFl_field_03()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_04()))
			ly_empresa.setFl_field_04(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_04", ly_empresa.getFl_field_04()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_05()))
			ly_empresa.setFl_field_05(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_05", ly_empresa.getFl_field_05()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_06()))
			ly_empresa.setFl_field_06(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_06", ly_empresa.getFl_field_06()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_07()))
			ly_empresa.setFl_field_07(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_07", ly_empresa.getFl_field_07()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_08()))
			ly_empresa.setFl_field_08(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_08", ly_empresa.getFl_field_08()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_09()))
			ly_empresa.setFl_field_09(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_09", ly_empresa.getFl_field_09()));

		if (!Validacoes.ehNullOuVazio(ly_empresa.getFl_field_10()))
			ly_empresa.setFl_field_10(
					servicoFlexFields.validarFlexField("LY_EMPRESA", "FL_FIELD_10", ly_empresa.getFl_field_10()));

	}

	/**
	 * Both filters are optional and combined with AND. When both are blank, no filter is applied.
	 */
	@Override
	public Ly_empresa obterEmpresa(String razaoSocial, String cnpj) {
		String sql = " SELECT * FROM LY_EMPRESA WHERE 1 = 1";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(razaoSocial)) {
			sql += " AND RAZAO_SOCIAL = :razaoSocial ";
			param.put("razaoSocial", razaoSocial);
		}

		if (!Validacoes.ehNullOuVazio(cnpj)) {
			sql += " AND CNPJ = :cnpj ";
			param.put("cnpj", cnpj);
		}

		Ly_empresa retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_empresa.class);

		return retorno;
	}

	@Override
	public Ly_empresa obterEmpresaPelaPessoa(Long pessoa) {
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		String sql = " SELECT * FROM LY_EMPRESA WHERE PESSOA = :pessoa";
		DataMap param = new DataMap();
		param.put("pessoa", pessoa);

		Ly_empresa retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_empresa.class);

		return retorno;
	}

	/**
	 * Any combination of code, razao social and pessoa may be given, all as exact matches. Each
	 * row holds only EMPRESA and RAZAO_SOCIAL.
	 */
	@Override
	public List<DataMap> listarEmpresaPorPessoa(String empresa, String razaoSocial, Long pessoa) {
		String sql = " SELECT EMPRESA, RAZAO_SOCIAL FROM LY_EMPRESA WHERE 1 = 1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(empresa)) {
			sql += "      AND EMPRESA = :empresa ";
			params.put("empresa", empresa);
		}

		if (!Validacoes.ehNullOuVazio(razaoSocial)) {
			sql += "      AND RAZAO_SOCIAL = :razaoSocial ";
			params.put("razaoSocial", razaoSocial);
		}

		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += "      AND PESSOA = :pessoa ";
			params.put("pessoa", pessoa);
		}

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);

		return retorno;
	}

	/**
	 * Same key as obter, but returns every LY_EMPRESA column as a raw DataMap, without the E_MAIL
	 * join.
	 */
	@Override
	public DataMap obterEmpresaPeloCodigo(String codEmpresa) {
		Validacoes.validarCampoObrigatorio(codEmpresa, "Código da Empresa");
		String sql = "select * from LY_EMPRESA where EMPRESA = :codEmpresa";
		DataMap param = new DataMap();
		param.put("codEmpresa", codEmpresa);

		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);

		return retorno;
	}
}
