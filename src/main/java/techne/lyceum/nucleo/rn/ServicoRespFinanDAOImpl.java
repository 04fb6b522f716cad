/*
 * Enforces the rules for financial-responsible records in LY_RESP_FINAN around the base DAO's save
 * cycle, and offers lookups by code, by CPF/CNPJ and by name. On insertion, preOperacao checks or
 * fills the RESP code according to the Opcoes read from servicoOpcoes, taking the next number from
 * gerarCodigoResponsavelFinanceiro. On insertion and update it cleans the CEP, and validarOperacao
 * checks the CPF and CNPJ. The query methods build SQL with named parameters and pass it to the
 * base class repository.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.rn.dao.ServicoRespFinanDAOBase;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.util.Formatador;

@Service("servicoRespFinanDAO")
public class ServicoRespFinanDAOImpl extends ServicoRespFinanDAOBase implements ServicoRespFinanDAO {

	/**
	 * Read only on insertion, to decide whether RESP codes are generated.
	 */
	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Override
	protected void preOperacao(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			// Reads the options with both arguments null. Without options, an insert is accepted
			// only when it already carries its own RESP code.
			Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);
			if (Validacoes.ehNullOuVazio(opcoes) && Validacoes.ehNullOuVazio(entidadeNova.getResp())) {
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
			}
			// The code rule applies only when options exist and their getCodigoResp flag is set.
			// Otherwise a supplied code is kept as given.
			if (!Validacoes.ehNullOuVazio(opcoes) && !Validacoes.ehNullOuVazio(opcoes.getCodigoResp())) {
				// When the flag is true, codes are always generated, so a caller-supplied code is
				// an error rather than being silently overwritten.
				if (opcoes.getCodigoResp() == true) {
					if (!Validacoes.ehNullOuVazio(entidadeNova.getResp())) {
						throw new LyceumException(MensagemLyceum.get(
								"aonline.infoPessoais.responsavelFinanceiro.cadastro.nao.fornecer.codigo.responsavel.financeiro"));
					}
					BigDecimal codResponsavelFinanceiro = gerarCodigoResponsavelFinanceiro();
					entidadeNova.setResp(codResponsavelFinanceiro == null ? null : codResponsavelFinanceiro.toString());
				} else {
					// When the flag is false, a supplied code is kept and one is generated only
					// when it is missing.
					if (Validacoes.ehNullOuVazio(entidadeNova.getResp())) {
						BigDecimal codResponsavelFinanceiro = gerarCodigoResponsavelFinanceiro();
						entidadeNova.setResp(
								codResponsavelFinanceiro == null ? null : codResponsavelFinanceiro.toString());
					}
				}
			}
		}

		// Runs on both insert and update, so an edited CEP is cleaned the same way as a new one.
		// An empty CEP is left untouched.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCep())) {
				entidadeNova.setCep(Formatador.devolveApenasNumeroString(entidadeNova.getCep()));
			}
		}
	}

	@Override
	protected void validarOperacao(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Because this is an else-if, the CNPJ is still checked when the CPF is empty or
			// valid. When both are filled and invalid, only the CPF error is raised.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf_titular())
					&& !Validacoes.validaCPF(entidadeNova.getCpf_titular())) {
				throw new LyceumException(
						MensagemLyceum.get("ServicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro.cpf.invalido"));
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getCgc_titular())
					&& !Validacoes.validaCnpj(entidadeNova.getCgc_titular())) {
				throw new LyceumException(
						MensagemLyceum.get("ServicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro.cnpj.invalido"));
			}
		}

	}

	@Override
	protected void posOperacao(Ly_resp_finan entidadeVelha, Ly_resp_finan entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	@Transactional

	public Ly_resp_finan obter(String responsavel) {
		// The RESP filter is appended only for a non-empty code, and the code is bound as a named
		// parameter.
		String sql = "select * from Ly_resp_finan \n" + "where 1=1 ";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(responsavel)) {
			sql += "and RESP = :responsavel ";
			param.put("responsavel", responsavel);
		}

		Ly_resp_finan resultado = getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_resp_finan.class);

		return resultado;
	}

	@Override
	@Transactional

	public Ly_resp_finan obterEmailResp(String responsavel) {
		// The left join keeps a responsible with no matching ly_pessoa row and exposes rf.e_mail
		// under the EMAIL column.
		String sql = "select *,rf.e_mail as EMAIL,TITULAR from Ly_resp_finan rf left join ly_pessoa p on p.pessoa = rf.pessoa \n"
				+ "where 1=1 ";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(responsavel)) {
			sql += "and RESP = :responsavel ";
			param.put("responsavel", responsavel);
		}

		Ly_resp_finan resultado = getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_resp_finan.class);

		return resultado;
	}

	@Override
	@Transactional

	public Ly_resp_finan obterRespPorCpfCnpj(String cpfCnpj) {
		// The CPF/CNPJ is mandatory. The same value is compared against both the CPF and the CNPJ
		// column, so callers need not say which kind it is.
		Validacoes.validarCampoObrigatorio(cpfCnpj, "CPF/CNPJ");
		String sql = "select * from Ly_resp_finan where (cpf_titular = :cpfCnpj or cgc_titular = :cpfCnpj)  ";
		DataMap param = new DataMap();
		param.put("cpfCnpj", cpfCnpj);

		Ly_resp_finan resultado = getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_resp_finan.class);

		return resultado;
	}

	private BigDecimal gerarCodigoResponsavelFinanceiro() {
		BigDecimal codResponsavelFinanceiro = null;

		// Considers only RESP values that dbo.is_numeric accepts and that do not start with a
		// comma. Non-numeric codes never affect the sequence.
		String consulta = "SELECT isnull (MAX(dbo.to_number(rf.RESP)), 0) AS NUM_RESP  "
				+ "FROM LY_RESP_FINAN rf WHERE dbo.is_numeric(rf.RESP) = 1 AND SUBSTRING(rf.RESP, 1, 1) <> ',' ";
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(consulta);

		codResponsavelFinanceiro = retorno.getBigDecimal("NUM_RESP");

		// Returns the highest numeric code plus one. If the largest is 12 the result is 13, and an
		// empty table gives 0 + 1 = 1.
		return codResponsavelFinanceiro.add(BigDecimal.ONE);
	}

	@Override
	public List<Ly_resp_finan> listarResponsavelAluno(String codResp,
			String nomeResp) {
		String sql = " SELECT * FROM LY_RESP_FINAN WHERE 1=1 ";
		DataMap param = new DataMap();
		// Each filter is optional, and with neither filter every row is returned.
		if (!Validacoes.ehNullOuVazio(codResp)) {
			sql += " AND RESP = :codResp";
			param.put("codResp", codResp);
		}
		if (!Validacoes.ehNullOuVazio(nomeResp)) {
			sql += " AND TITULAR like :nomeResp ";
			// The name is wrapped as a contains match: "Silva" becomes "%Silva%".
			param.put("nomeResp", "%" + nomeResp + "%");
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_resp_finan.class);
	}
}
