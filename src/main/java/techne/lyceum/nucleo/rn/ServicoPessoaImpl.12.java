package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Aviso;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;

	private ServicoEnvioEmail servicoEnvioEmail;

	private ServicoOpcoes servicoOpcoes;

	private ServicoAvisoAnexoDAO servicoAvisoAnexoDAO;

	@Autowired
	private ServicoAvisoAnexoDAO servicoAvisoAnexo;

	@Override
	public List<DataMap> listarBairros(String codCidade, String bairro, QueryAttributes queryAttributes) {
		// A query only runs when at least one filter is given. An empty string is not treated as
		// null, so bairro "" becomes "%%" and matches every neighbourhood.
		if (codCidade == null && bairro == null) {
			return new ArrayList<DataMap>();
		}
		String consulta = " select b.bairro as bairro, b.nome as nomeBairro, m.nome as nomeMunicipio "
				+ "  from hd_bairro b inner join hd_municipio m on b.municipio = m.municipio "
				+ "  where (:codCidade is null or b.municipio = :codCidade) "
				+ "  and (:bairro is null or b.nome like :bairro) ";
		Map<String, Object> params = new HashMap<>();
		params.put("codCidade", codCidade);
		// The name is matched as a substring, so "Centro" becomes "%Centro%".
		params.put("bairro", bairro == null ? null : "%" + bairro + "%");
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	@Override
	public Boolean verificaObitoPessoa(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		String consulta = " select p.dt_falecimento " + " from ly_pessoa p inner join ly_aluno a "
				+ " on p.pessoa = a.pessoa " + " where p.dt_falecimento is not null "
				+ " and a.aluno = :aluno";
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);
		List<DataMap> retorno = repositorio.buscarSqlMap(consulta, params);
		// Any row with a death date counts as deceased. A null or empty result gives false.
		if (!Validacoes.ehNullOuVazio(retorno)) {
			return true;
		}
		return false;
	}

	@Override
	public Long buscarDocentePelaPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		String consulta = " select num_func from ly_docente " + "where pessoa = :codPessoa ";
		Map<String, Object> params = new HashMap<>();
		params.put("codPessoa", codPessoa);
		// Returns null when the person has no docente row.
		BigDecimal retorno = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consulta, params);
		return retorno == null ? null : retorno.longValue();
	}

	@Override
	public List<DataMap> listarPessoaEAluno(Long codPessoa, String cpf, String nomeCompleto, String email, String nomeAbreviado,
			String paisNascimento, String nacionalidade, String nomeDoPai, SexoEnum sexo, String estadoCivil,
			String rgNumero, Date dataNasc, String unidadeEnsino, String unidadeFisica, String curso, String turno,
			String curriculo, Short serie, String turma, QueryAttributes queryAttributes) {
		// The left joins keep people who have no student row. Any filter on a student, course or
		// unit column still drops them, because those columns are null and the equality test
		// fails.
		String consulta = "select p.PESSOA, a.ALUNO, p.CPF, p.NOME_COMPL, p.NOME_ABREV, p.PAIS_NASC, p.NACIONALIDADE, "
				+ "p.NOME_PAI, p.SEXO, p.EST_CIVIL, p.RG_NUM, p.DT_NASC, p.E_MAIL, a.TURNO, a.CURRICULO, "
				+ "a.SERIE, ue.NOME_COMP as NOME_UNIDADE_ENSINO, uf.NOME_COMP as NOME_UNIDADE_FISICA, "
				+ "cur.NOME as NOME_CURSO, tur.DESCRICAO as NOME_TURNO from LY_PESSOA p "
				+ "left join LY_ALUNO a on a.pessoa = p.pessoa " + "left join LY_UNIDADE_FISICA uf "
				+ "on a.UNIDADE_FISICA = uf.UNIDADE_FIS " + "left join LY_CURSO cur on a.CURSO = cur.CURSO "
				+ "left join LY_UNIDADE_ENSINO ue on cur.FACULDADE = ue.UNIDADE_ENS "
				+ "left join LY_TURNO tur on a.TURNO = tur.TURNO "
				+ "where (((:codPessoa is not null) and (p.PESSOA = :codPessoa)) or (:codPessoa is null)) "
				+ "and (((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) "
				+ "and  (((:nomeCompleto is not null) and (p.NOME_COMPL like :nomeCompleto)) or (:nomeCompleto is null)) "
				+ "and (((:nomeAbreviado is not null) and (p.NOME_ABREV like :nomeAbreviado)) or (:nomeAbreviado is null)) "
				+ "and (((:paisNascimento is not null) and (p.PAIS_NASC like :paisNascimento)) or (:paisNascimento is null)) "
				+ "and  (((:nacionalidade is not null) and (p.NACIONALIDADE like :nacionalidade)) or (:nacionalidade is null)) "
				+ "and (((:nomeDoPai is not null) and (p.NOME_PAI like :nomeDoPai)) or (:nomeDoPai is null)) "
				+ "and (((:sexo is not null) and (p.SEXO = :sexo)) or (:sexo is null)) "
				+ "and (((:estadoCivil is not null) and (p.EST_CIVIL = :estadoCivil)) or (:estadoCivil is null)) "
				+ "and (((:rgNumero is not null) and (p.RG_NUM like :rgNumero)) or (:rgNumero is null)) "
				+ "and (((:dataNasc is not null) and (p.DT_NASC = :dataNasc)) or (:dataNasc is null)) "
				+ "and (((:email is not null) and ((p.E_MAIL like :email) or (p.MAILBOX like :email) "
				+ "or (p.E_MAIL_COM like :email) or (p.E_MAIL_INTERNO like :email))) or (:email is null)) "
				+ "and (((:unidadeEnsino is not null) and (cur.FACULDADE = :unidadeEnsino)) or (:unidadeEnsino is null)) "
				+ "and (((:unidadeFisica is not null) and (a.UNIDADE_FISICA = :unidadeFisica)) or (:unidadeFisica is null)) "
				+ "and (((:curso is not null) and (a.CURSO = :curso)) or (:curso is null)) "
				+ "and (((:turno is not null) and (a.TURNO = :turno)) or (:turno is null)) "
				+ "and (((:curriculo is not null) and (a.CURRICULO = :curriculo)) or (:curriculo is null)) "
				+ "and (((:serie is not null) and (a.SERIE = :serie)) or (:serie is null)) "
				+ "and (:turma is null or a.turma_pref = :turma) ";
		List<DataMap> listaPessoasEAlunos = new ArrayList<DataMap>();
		Map<String, Object> pars = new HashMap<String, Object>();
		// Empty values become null so their clause turns into "is null" and matches everything.
		// The patterns differ by field: nomeCompleto and email match anywhere ("Silva" becomes
		// "%Silva%"), while nomeAbreviado, nacionalidade, nomeDoPai and rgNumero match by prefix
		// ("Silva" becomes "Silva%").
		pars.put("codPessoa", Validacoes.ehNullOuVazio(codPessoa) ? null : codPessoa);
		pars.put("nomeCompleto", Validacoes.ehNullOuVazio(nomeCompleto) ? null : "%" + nomeCompleto + "%");
		pars.put("cpf", Validacoes.ehNullOuVazio(cpf) ? null : cpf);
		pars.put("email", Validacoes.ehNullOuVazio(email) ? null : "%" + email + "%");
		// No wildcard is added here, so this LIKE matches the exact value unless the caller
		// supplies wildcards.
		pars.put("paisNascimento", Validacoes.ehNullOuVazio(paisNascimento) ? null : paisNascimento);
		pars.put("nomeAbreviado", Validacoes.ehNullOuVazio(nomeAbreviado) ? null : nomeAbreviado + "%");
		pars.put("nacionalidade", Validacoes.ehNullOuVazio(nacionalidade) ? null : nacionalidade + "%");
		pars.put("nomeDoPai", Validacoes.ehNullOuVazio(nomeDoPai) ? null : nomeDoPai + "%");
		// The value bound to the query is sexo.toString().
		pars.put("sexo", Validacoes.ehNullOuVazio(sexo) ? null : sexo.toString());
		pars.put("estadoCivil", Validacoes.ehNullOuVazio(estadoCivil) ? null : estadoCivil.toString());
		pars.put("rgNumero", Validacoes.ehNullOuVazio(rgNumero) ? null : rgNumero + "%");
		pars.put("dataNasc", Validacoes.ehNullOuVazio(dataNasc) ? null : dataNasc);
		pars.put("unidadeEnsino", Validacoes.ehNullOuVazio(unidadeEnsino) ? null : unidadeEnsino);
		pars.put("unidadeFisica", Validacoes.ehNullOuVazio(unidadeFisica) ? null : unidadeFisica);
		pars.put("curso", Validacoes.ehNullOuVazio(curso) ? null : curso);
		pars.put("turno", Validacoes.ehNullOuVazio(turno) ? null : turno);
		pars.put("curriculo", Validacoes.ehNullOuVazio(curriculo) ? null : curriculo);
		pars.put("serie", Validacoes.ehNullOuVazio(serie) ? null : serie);
		pars.put("turma", Validacoes.ehNullOuVazio(turma) ? null : turma);
		listaPessoasEAlunos = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
		return listaPessoasEAlunos;
	}

	/**
	 * All aviso, attachment and email-queue inserts for every recipient run inside this one
	 * transaction.
	 */
	@Override
	@Transactional
	public DataMap enviarEmailAvisosParaAlunos(Long docenteRemetente, List<AlunosDestinatariosTD> alunosDestinatarios,
			Date dataInicio, Date dataFim, String assunto, String mensagem, boolean enviarAvisos, boolean enviarEmail,
			Ly_aviso_anexo anexoAviso, String usuario, Boolean ehDocente) {
		DataMap retornoMap = new DataMap();
		// A null or empty recipient list raises an error before anything is written.
		if (alunosDestinatarios != null && !alunosDestinatarios.isEmpty()) {
			// At least one channel, aviso or email, must be chosen.
			if (!enviarAvisos && !enviarEmail) {
				throw new LyceumException(MensagemLyceum.get("donline.avisos.tipo.mensagem.nao.selecionado"));
			}
			// A lote number is drawn only when avisos are sent. With email alone, the returned map
			// has no "lote" key.
			Long lote = null;
			if (enviarAvisos) {
				lote = geraNumeroLoteAviso();
				retornoMap.put("lote", lote);
			}
			// The attachment sent by the caller is stored once, before the loop. Each aviso then
			// gets its own copy linked to it.
			if (!Validacoes.ehNullOuVazio(anexoAviso)) {
				servicoAvisoAnexoDAO.incluir(anexoAviso);
			}
			for (AlunosDestinatariosTD alunoDestinatario : alunosDestinatarios) {
				if (enviarAvisos) {
					Long codAviso = enviarAvisosParaAlunos(alunoDestinatario, dataInicio, dataFim, mensagem, anexoAviso,
							lote, usuario, ehDocente);
					// Only the first aviso created is stored under this key. Later recipients do
					// not overwrite it.
					if (retornoMap.getLong("min_aviso") == null) {
						retornoMap.put("min_aviso", codAviso);
					}
				}
				if (enviarEmail) {
					// A docente sender picks the docente path. With no docente, each email goes
					// out in the secretaria's name.
					if (!Validacoes.ehNullOuVazio(docenteRemetente)) {
						enviarEmailDocenteParaAlunos(docenteRemetente, alunoDestinatario, assunto, mensagem);
					} else {
						enviarEmailSecretariaParaAlunos(alunoDestinatario, assunto, mensagem);
					}
				}

			}
			// The confirmation is sent once, after every recipient has been handled.
			if (enviarEmail) {
				if (!Validacoes.ehNullOuVazio(docenteRemetente)) {
					enviarEmailConfirmacaoDocente(docenteRemetente, alunosDestinatarios, assunto, mensagem);
				} else {
					enviarEmailConfirmacaoFuncionarioSecretaria(alunosDestinatarios, assunto, mensagem);
				}
			}
			return retornoMap;
		} else {
			throw new LyceumException(MensagemLyceum.get("donline.avisos.alunos.nao.selecionados"));
		}
	}

	// Não realiza nenhuma ação.
	public void enviarEmailConfirmacaoFuncionarioSecretaria(List<AlunosDestinatariosTD> alunosEnviados,
			String assunto, String mensagem) {
	}

	public void enviarEmailSecretariaParaAlunos(AlunosDestinatariosTD alunoDestinatario, String assunto,
			String mensagem) {
		// Validation runs for every recipient, so a blank subject or message fails on the first
		// one.
		validarCamposObrigatoriosEmailSecretaria(assunto, mensagem);
		EmailLoteTD dadosEnvioEmail = new EmailLoteTD();
		Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(null, null);
		dadosEnvioEmail.setAssunto(assunto);
		dadosEnvioEmail.setMensagem(mensagem);
		dadosEnvioEmail.setEhRetornoDaTelaEnvio(false);
		// The sender name is also set to the institution email address.
		dadosEnvioEmail.setEmailRemetente(lyOpcoes.getInstituicaoemail());
		dadosEnvioEmail.setNomeRemetente(lyOpcoes.getInstituicaoemail());
		// This needs a request principal of type HadesPrincipal. Any other type fails the cast.
		HadesPrincipal p = (HadesPrincipal) (Object) Globals.getRequestPrincipal();
		String usuario = p.getUsuario();
		dadosEnvioEmail.setUsuario(usuario);
		EmailLoteDestTD emailLoteDestTD = new EmailLoteDestTD();
		emailLoteDestTD.setAluno(alunoDestinatario.getAluno());
		// The pessoa code must be numeric text. Otherwise Long.parseLong throws
		// NumberFormatException.
		emailLoteDestTD.setPessoa(Long.parseLong(alunoDestinatario.getPessoa()));
		emailLoteDestTD.setNumeroTentativas(0);
		emailLoteDestTD.setSitEmailLote("Aguardando Envio");
		DataMap dadosAluno = obterDadosAluno(alunoDestinatario);
		// The message is queued only when the student record is found and has an external email.
		// Otherwise the recipient is skipped silently, even if the recipient object carries its
		// own email address.
		if (!Validacoes.ehNullOuVazio(dadosAluno) && !Validacoes.ehNullOuVazio(dadosAluno.getString("email"))) {
			// Name and address from the recipient object take priority over the values looked up
			// in the database.
			emailLoteDestTD.setNomeDestinatario(alunoDestinatario.getNomeDestinatario() != null
					? alunoDestinatario.getNomeDestinatario()
					: dadosAluno.getString("nomeAluno"));
			emailLoteDestTD.setEmailDestinatario(alunoDestinatario.getEmailDestinatario() != null
					? alunoDestinatario.getEmailDestinatario()
					: dadosAluno.getString("email"));
			List<EmailLoteDestTD> listEmailLoteDestTD = new ArrayList<EmailLoteDestTD>();
			listEmailLoteDestTD.add(emailLoteDestTD);
			dadosEnvioEmail.setListaEmailLoteDestTD(listEmailLoteDestTD);
			// Each recipient gets a separate email lote holding a single destination.
			servicoEnvioEmail.inserirEmailLoteTD(dadosEnvioEmail);
		}

	}

	private void validarCamposObrigatoriosEmailSecretaria(String assunto, String mensagem) {
		Validacoes.validarCampoObrigatorio(assunto, "Assunto");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
	}

	/**
	 * Returns the first matching row, or null when the student code finds nothing.
	 */
	private DataMap obterDadosAluno(AlunosDestinatariosTD alunoDestinatario) {
		List<DataMap> dadosAluno = new ArrayList<>();
		StringBuilder consultaHQL = new StringBuilder(" SELECT a.nomeCompleto AS nomeAluno, "
				+ "   a.pessoa.emailExterno AS email, " + "   a.pessoa.codPessoa as pessoa "
				+ " FROM Aluno a " + " WHERE a.codAluno = :alunoDestinatario ");
		Map<String, Object> pars = new HashMap();
		pars.put("alunoDestinatario", alunoDestinatario.getAluno());
		dadosAluno = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		if (!Validacoes.ehNullOuVazio(dadosAluno)) {
			return dadosAluno.get(0);
		}
		return null;
	}

	public void enviarAvisosParaAlunos(AlunosDestinatariosTD alunoDestinatario, Date dataInicio, Date dataFim,
			String mensagem, Ly_aviso_anexo anexoAviso) {
		validarCamposObrigatoriosAviso(dataInicio, dataFim, mensagem);
		Aluno alunoEntidade = new Aluno();
		alunoEntidade.setCodAluno(alunoDestinatario.getAluno());
		Aviso avisoEntidade = new Aviso();
		avisoEntidade.setAluno(alunoEntidade);
		avisoEntidade.setDtini(dataInicio);
		avisoEntidade.setDtfim(dataFim);
		avisoEntidade.setMensagem(mensagem);
		// Avisos created here always have type 'i'.
		avisoEntidade.setTipoAviso('i');
		// The entity returned by inserir supplies the aviso code used to link the attachment.
		avisoEntidade = (Aviso) repositorio.inserir(avisoEntidade);
		if (anexoAviso != null) {
			Long aviso = avisoEntidade.getAviso();
			Ly_aviso_anexo anexoAvisoNovo = new Ly_aviso_anexo();
			anexoAvisoNovo.setAviso(aviso);
			anexoAvisoNovo.setArquivo(anexoAviso.getArquivo());
			anexoAvisoNovo.setNome_arq(anexoAviso.getNome_arq());
			anexoAvisoNovo.setTamanho(anexoAviso.getTamanho());
			anexoAvisoNovo.setExtensao(anexoAviso.getExtensao());
			anexoAvisoNovo.setData(anexoAviso.getData());
			anexoAvisoNovo.setTipo(anexoAviso.getTipo());
			servicoAvisoAnexo.incluir(anexoAvisoNovo);
		}

	}

	/**
	 * @param codAviso
	 * @return true se existir anexo para o aviso, false caso contrario
	 */
	@Override
	public boolean existeAvisoAnexo(Long codAviso) {
		Validacoes.validarCampoObrigatorio(codAviso, "Código do Aviso");
		// The ordering has no effect here, since only existence is checked.
		String consulta = "SELECT NOME_ARQ as nome_arq, "
				+ "       EXTENSAO as extensao, " + "      ARQUIVO as arquivo "
				+ "FROM LY_AVISO_ANEXO " + "WHERE ANEXO_ID IN (SELECT ANEXO_ID "
				+ "FROM LY_AVISO WHERE AVISO = :codAviso) " + " ORDER BY SEQ_AVISO_ANEXO DESC ";
		Map<String, Object> params = new HashMap<>();
		params.put("codAviso", codAviso);
		return repositorio.existeRegistroSql(consulta, params);
	}

	/**
	 * Obtém o último anexo vinculado ao registro de Aviso.
	 */
	@Override
	public DataMap obterArquivoAvisoAnexo(Long codAviso) {
		Validacoes.validarCampoObrigatorio(codAviso, "Código do Aviso");
		String consulta = "SELECT NOME_ARQ as nome_arq, "
				+ "       EXTENSAO as extensao, " + "      ARQUIVO as arquivo FROM LY_AVISO_ANEXO "
				+ "WHERE ANEXO_ID IN (SELECT ANEXO_ID FROM LY_AVISO WHERE AVISO = :codAviso) "
				+ "ORDER BY SEQ_AVISO_ANEXO DESC ";
		Map<String, Object> params = new HashMap<>();
		params.put("codAviso", codAviso);
		// Rows are ordered by SEQ_AVISO_ANEXO descending, so the highest sequence number comes
		// first.
		DataMap avisoAnexoMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		if (avisoAnexoMap != null && !avisoAnexoMap.isEmpty()) {
			DataMap arquivoAvisoAnexoMap = new DataMap();
			arquivoAvisoAnexoMap.put("data", (byte[]) avisoAnexoMap.get("arquivo"));
			arquivoAvisoAnexoMap.put("fileName", avisoAnexoMap.getString("nome_arq"));
			// contentType holds the stored extension, not a MIME type.
			arquivoAvisoAnexoMap.put("contentType", avisoAnexoMap.getString("extensao"));
			return arquivoAvisoAnexoMap;
		}
		// An aviso with no attachment raises an error instead of returning null.
		throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.aviso.nao.possui.anexo"));

	}

	/**
	 * Obtém o anexo específico vinculado ao registro do aviso.
	 */
	@Override
	public DataMap obterArquivoAvisoAnexo(Long codAviso, Long codAnexo) {
		Validacoes.validarCampoObrigatorio(codAviso, "Código do Aviso");
		String consulta = "SELECT NOME_ARQ AS nome_arq, "
				+ "       EXTENSAO AS extensao, " + "      ARQUIVO AS arquivo, "
				+ "      SEQ_AVISO_ANEXO AS idAnexo FROM LY_AVISO_ANEXO "
				+ "WHERE ANEXO_ID IN (SELECT ANEXO_ID FROM LY_AVISO WHERE AVISO =:codAviso) "
				+ "AND SEQ_AVISO_ANEXO =:codAnexo " + "ORDER BY SEQ_AVISO_ANEXO DESC ";
		Map<String, Object> params = new HashMap<>();
		params.put("codAviso", codAviso);
		// codAnexo is not validated. When it is null, "= null" never matches and the call ends in
		// the no-attachment error.
		params.put("codAnexo", codAnexo);
		DataMap avisoAnexoMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		if (avisoAnexoMap != null && !avisoAnexoMap.isEmpty()) {
			DataMap arquivoAvisoAnexoMap = new DataMap();
			arquivoAvisoAnexoMap.put("data", (byte[]) avisoAnexoMap.get("arquivo"));
			arquivoAvisoAnexoMap.put("fileName", avisoAnexoMap.getString("nome_arq"));
			arquivoAvisoAnexoMap.put("contentType", avisoAnexoMap.getString("extensao"));
			// idAnexo is returned as a string.
			arquivoAvisoAnexoMap.put("idAnexo", avisoAnexoMap.getString("idAnexo"));
			return arquivoAvisoAnexoMap;
		}
		throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.aviso.nao.possui.anexo"));
	};

	// Obtém o próximo número de lote de avisos pela procedure de numeração.
	public Long geraNumeroLoteAviso() {
		Get_numero.Params pars = new Get_numero.Params();
		// The procedure is called with type "LoteAviso" and base "0". The result is null when it
		// returns no number.
		pars.setP_tipo("LoteAviso");
		pars.setP_base("0");
		Get_numero.execute(repositorio, pars);
		BigDecimal ultimaChave = pars.getP_lastnum();
		return ultimaChave == null ? null : ultimaChave.longValue();
	}

}
