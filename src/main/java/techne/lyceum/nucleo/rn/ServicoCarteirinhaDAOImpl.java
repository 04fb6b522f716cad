/*
 * Checks and prepares student card rows before the base DAO writes them, lists a student's cards,
 * and works out the next copy number and barcode. On insert or update, validarOperacao checks the
 * required fields and refuses to change a blocked card. On insert it also assigns the next copy
 * number, stamps the status-change date and calls A_apri_ly_carteirinha, whose error output may
 * carry a turnstile registration. It then enforces the card rules: a reason for blocking, no
 * future request date, one active card, and no copy number below an existing one.
 * geraCodigoDeBarras uses the same next-copy calculation before asking a procedure for the
 * barcode.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.Globals;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_apri_ly_carteirinha;
import techne.lyceum.data.storedprocedures.Gera_cod_barras_carteirinha;
import techne.lyceum.nucleo.rn.dao.ServicoCarteirinhaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_carteirinha;
import techne.lyceum.util.Validacoes;

@Service("servicoCarteirinhaDAO")
public class ServicoCarteirinhaDAOImpl extends ServicoCarteirinhaDAOBase implements ServicoCarteirinhaDAO {

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoAluno servicoAluno;

	/**
	 * True when the same person and student still have an active card with a lower copy number;
	 * used to refuse blocking a newer copy while an older one is active.
	 */
	private boolean existeCarteirinhaAtivaDoAlunoComViaMenor(Long codPessoa, Short viaCarteirinha, String codAluno) {
		String consulta = "SELECT 1 FROM LY_CARTEIRINHA  WHERE PESSOA = :codPessoa "
				+ "AND VIA_CARTEIRINHA < :viaCarteirinha AND ALUNO = :codAluno AND SIT_CARTEIRINHA = :ativa ";

		DataMap params = new DataMap();
		params.put("codPessoa", codPessoa);
		params.put("viaCarteirinha", viaCarteirinha);
		params.put("codAluno", codAluno);
		params.put("ativa", "Ativa");

		return getRepositorio().existeRegistroSql(consulta, params);
	}

	@Override
	protected void validarOperacao(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		// Deletions pass through without any of these checks.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			Validacoes.validarCampoObrigatorio(entidadeNova.getAluno(), "Codigo do Aluno");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPessoa(), "Código da Pessoa");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCod_barras_carteirinha(), "Código de Barras");
			Validacoes.validarCampoObrigatorio(entidadeNova.getSit_carteirinha(), "Situação");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDt_solicitacao(), "Data de Solicitação");

			// Tested against the stored row, so a card that is already blocked cannot be changed
			// at all, not even to reactivate it.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeVelha.getSit_carteirinha().equalsIgnoreCase("Bloqueada")) {
				throw new LyceumException("Carteirinha bloqueada não pode ser alterada.");
			}

			if (operacao == OperacaoDAO.INSERCAO) {

				if (servicoAluno.verificaAlunoCancelado(entidadeNova.getAluno())) {
					throw new LyceumException("Não pode ser inserida carteirinha para aluno inativo.");
				}

				// On insert, any copy number sent by the caller is replaced by max+1 for this
				// person and student; for example, existing copies 1 and 2 give 3.
				Short via = gerarViaCarteirinha(entidadeNova.getAluno(), entidadeNova.getPessoa());
				entidadeNova.setVia_carteirinha(via);
				entidadeNova.setData_alt_situacao(servicoData.getDataCorrenteSemHoraDate());

				// The procedure reports through its error output parameter, which starts null and
				// is read back after execute.
				String erro = null;
				A_apri_ly_carteirinha.Params params = new A_apri_ly_carteirinha.Params();
				params.setErro(erro);
				params.setAluno(entidadeNova.getAluno());
				params.setCod_barras_carteirinha(entidadeNova.getCod_barras_carteirinha());
				params.setData_alt_situacao(entidadeNova.getData_alt_situacao());
				params.setDt_impressao(entidadeNova.getDt_impressao());
				params.setDt_solicitacao(entidadeNova.getDt_solicitacao());
				params.setMatricula_catraca(entidadeNova.getMatricula_catraca());
				params.setMotivo(entidadeNova.getMotivo());
				params.setPessoa(new BigDecimal(entidadeNova.getPessoa()));
				params.setSit_carteirinha(entidadeNova.getSit_carteirinha());
				params.setTamp_atualizacao(entidadeNova.getStamp_atualizacao());
				params.setUsuario(entidadeNova.getUsuario());
				params.setVia_carteirinha(new BigDecimal(entidadeNova.getVia_carteirinha()));

				A_apri_ly_carteirinha.execute(getRepositorio(), params);
				erro = params.getErro();

				// A procedure devolve a matrícula da catraca após o marcador no retorno de erro
				if (erro != null && erro.contains("[MATRICULA_CATRACA|")) {
					// 19 is the length of "[MATRICULA_CATRACA|", so everything after the marker up
					// to the end is kept; for example, "[MATRICULA_CATRACA|12345" yields "12345".
					// This reply is not treated as a failure.
					int inicio = erro.indexOf("[MATRICULA_CATRACA|");
					String matriculaCatraca = erro.substring(inicio + 19, erro.length());
					entidadeNova.setMatricula_catraca(matriculaCatraca);
				} else if (!Validacoes.ehNullOuVazio(erro)) {
					throw new LyceumException(erro);
				}

			}

			// The logged-in user overwrites whatever user the row carried; the procedure above
			// received the earlier value.
			HadesPrincipal p = (HadesPrincipal) Globals.getRequestPrincipal();
			String usuario = p.getUsuario();
			entidadeNova.setUsuario(usuario);

			// A case-insensitive status change on update refreshes the status-change date; an
			// unchanged status keeps the old date.
			if (operacao == OperacaoDAO.ALTERACAO
					&& !entidadeNova.getSit_carteirinha().equalsIgnoreCase(entidadeVelha.getSit_carteirinha())) {
				entidadeNova.setData_alt_situacao(servicoData.getDataCorrenteSemHoraDate());
			}

			if (entidadeNova.getSit_carteirinha().equalsIgnoreCase("Bloqueada")) {

				if (Validacoes.ehNullOuVazioOuNullString(entidadeNova.getMotivo())) {
					throw new LyceumException("Fornecer o motivo do bloqueio.");
				}

				// Blocking copy 3 fails if copy 1 or 2 is still "Ativa".
				if (existeCarteirinhaAtivaDoAlunoComViaMenor(entidadeNova.getPessoa(), entidadeNova.getVia_carteirinha(),
						entidadeNova.getAluno())) {
					throw new LyceumException("Existe carteirinha ativa com o número da via menor.");
				}
			}

			// Today carries no time part, so a request dated today passes and one dated tomorrow
			// fails.
			if ((entidadeNova.getDt_solicitacao().after(servicoData.getDataCorrenteSemHoraDate()))) {
				throw new LyceumException("Data de solicitação tem que ser menor ou igual que a data de hoje.");
			}

			// This comparison is case-sensitive, unlike the "Bloqueada" checks. The card's own
			// copy is excluded, so saving the one active card again passes.
			if (entidadeNova.getSit_carteirinha().equals("Ativa")) {
				String consulta = "SELECT 1 FROM LY_CARTEIRINHA  WHERE PESSOA = :codPessoa "
						+ "AND ALUNO = :codAluno  AND VIA_CARTEIRINHA <> :viaCarteirinha AND SIT_CARTEIRINHA = :ativa ";

				DataMap params = new DataMap();
				params.put("codPessoa", entidadeNova.getPessoa());
				params.put("viaCarteirinha", entidadeNova.getVia_carteirinha());
				params.put("codAluno", entidadeNova.getAluno());
				params.put("ativa", "Ativa");

				if (getRepositorio().existeRegistroSql(consulta, params)) {
					throw new LyceumException(
							"Só pode existir uma carteirinha ativa. Favor bloquear a outra carteirinha para inserir uma nova.");
				}
			}

			// Inserts always get at least 1 from the generator, so this mainly guards updates that
			// change the copy number.
			if (entidadeNova.getVia_carteirinha() <= 0) {
				throw new LyceumException("A via da carteirinha deve ser maior que zero.");
			}

			// Any row of this person and student with a higher copy number fails the save,
			// whatever its status, so only the top copy can be written.
			String consulta = "SELECT 1 FROM LY_CARTEIRINHA  WHERE PESSOA = :codPessoa "
					+ "AND ALUNO = :codAluno  AND VIA_CARTEIRINHA > :viaCarteirinha  ";

			DataMap params = new DataMap();
			params.put("codPessoa", entidadeNova.getPessoa());
			params.put("viaCarteirinha", entidadeNova.getVia_carteirinha());
			params.put("codAluno", entidadeNova.getAluno());

			if (getRepositorio().existeRegistroSql(consulta, params)) {
				throw new LyceumException("Via da carteirinha deve ser maior que uma já existente.");
			}
		}
	}

	@Override
	public List<Ly_carteirinha> listar(String aluno) {

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

		// Joins the student table for name and course; within the student, the newest copy comes
		// first.
		String sql = "SELECT C.*, A.NOME_COMPL, A.CURSO FROM LY_CARTEIRINHA C inner join LY_ALUNO A on c.ALUNO = a.ALUNO  where c.ALUNO = :aluno "
				+ "ORDER BY C.ALUNO, C.VIA_CARTEIRINHA DESC ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_carteirinha.class);

	}

	public Short gerarViaCarteirinha(String aluno, Long pessoa) {
		Validacoes.validarCampoObrigatorio(aluno, "Codigo do Aluno");
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

		// IsNull turns "no cards yet" into 0, so the first copy is 1; the single value is parsed
		// into a Short through toString.
		String consulta = "SELECT IsNull(Max(via_carteirinha),0)+1  FROM LY_CARTEIRINHA WHERE PESSOA = :pessoa AND ALUNO = :aluno ";

		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		params.put("aluno", aluno);

		Object via = getRepositorio().buscaPrimeiroCampoSql(consulta, params);
		return new Short(via.toString());
	}

	@Override
	public String geraCodigoDeBarras(String aluno, String pessoa) {

		Validacoes.validarCampoObrigatorio(aluno, "Codigo do Aluno");
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

		// Uses the same max+1 rule as an insert, so the barcode is built for the copy number the
		// next inserted card would get.
		Short via = gerarViaCarteirinha(aluno, new Long(pessoa));

		Gera_cod_barras_carteirinha.Params paramsCodBarrasCarteirinha = new Gera_cod_barras_carteirinha.Params();
		paramsCodBarrasCarteirinha.setP_pessoa(new BigDecimal(pessoa));
		paramsCodBarrasCarteirinha.setP_via_carteirinha(new BigDecimal(via));
		paramsCodBarrasCarteirinha.setP_aluno(aluno);
		paramsCodBarrasCarteirinha.setP_cod_barras("");

		Gera_cod_barras_carteirinha.execute(getRepositorio(), paramsCodBarrasCarteirinha);

		// An error message from the procedure is reported first; an empty barcode with no error
		// means the generator is not configured.
		if (!Validacoes.ehNullOuVazio(paramsCodBarrasCarteirinha.getP_msg_erro())) {
			throw new LyceumException(
					"Erro na geração de código de barras: " + paramsCodBarrasCarteirinha.getP_msg_erro());
		}

		if (Validacoes.ehNullOuVazio(paramsCodBarrasCarteirinha.getP_cod_barras())) {
			throw new LyceumException("Gerador de código de barras não configurado.");
		}
		return paramsCodBarrasCarteirinha.getP_cod_barras();
	}

}
