/*
 * Validates and maintains LY_DOCENTE rows through three hooks overridden from
 * ServicoDocenteDAOBase. validarOperacao rejects bad input. preOperacao assigns or tracks the
 * functional number, keeps the linked LY_PESSOA row in step, deletes dependent rows on removal and
 * may queue a welcome email. posOperacao does nothing. On insert and alteration the first failing
 * rule throws LyceumException at once, while removal gathers one message per blocking association
 * and throws them together. The only shared state is the injected services and the repository
 * inherited from the base class. obter and listarMailBox are independent SQL lookups used by
 * callers.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.modelo.Numeracao;
import techne.hades.nucleo.modelo.NumeracaoId;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_valida_obrig_dadosdoc;
import techne.lyceum.nucleo.ep.td.ValidaDadosObrigatoriosDocenteTD;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_avaliado;
import techne.lyceum.nucleo.tabela.Ly_avaliador;
import techne.lyceum.nucleo.tabela.Ly_conceito_resposta;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.nucleo.tabela.Ly_foto_docente;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes_dol;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_questao_aplicada;
import techne.lyceum.nucleo.tabela.Ly_resposta;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.Criptografia;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * [LY_DOCENTE] Implementação do serviço
 */
@Service("servicoDocenteDAO")
public class ServicoDocenteDAOImpl extends ServicoDocenteDAOBase implements ServicoDocenteDAO {

	/**
	 * Together with BASE_GERACAO_NUM_FUNC, this is the key of the Numeracao counter row for
	 * NUM_FUNC. preOperacao uses the pair both for getNumero and for the buscarPorId lookup, so
	 * the two uses stay on the same counter.
	 */
	private static final String TIPO_GERACAO_NUM_FUNC = "NUM_FUNC";
	private static final String BASE_GERACAO_NUM_FUNC = "0";
	/**
	 * Largest digit count accepted for a NUM_FUNC supplied on insert. The check measures the
	 * decimal string, so 99999999999999 (14 digits) passes and 100000000000000 (15 digits) is
	 * rejected.
	 */
	private static final Byte MAX_T_NUMERO_GRANDE = 14;
	/**
	 * tipo_pessoa value that makes razão social and a valid CNPJ mandatory in validarOperacao.
	 */
	private static final String TIPO_PESSOA_PESSOA_JURIDICA = "PJ";

	/**
	 * validarFlexField returns the value to keep, and validarFlexFields writes it back over each
	 * FL_FIELD_nn.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	/**
	 * validaPessoaDocenteObrigatoria decides two things: whether an empty pessoa fails validation,
	 * and whether preOperacao creates a pessoa on insert.
	 */
	@Autowired
	private ServicoDocente servicoDocente;

	/**
	 * obtemOpcoes supplies the global options read at the start of validarOperacao. obterOpcoes
	 * supplies the mail settings for a faculdade and course, used by enviaEmailDocente.
	 */
	@Autowired
	private ServicoOpcoes servicoOpcoes;

	/**
	 * getNumero hands out the next NUM_FUNC when an insert arrives without one.
	 */
	@Autowired
	private ServicoNumeracao servicoNumeracao;

	/**
	 * The DAOs from here down to servicoAvaliadorDAO are used only when a docente is removed, to
	 * delete the rows that reference its NUM_FUNC.
	 */
	@Autowired
	private ServicoDocenteUnidadeDAO servicoDocenteUnidadeDAO;

	@Autowired
	private ServicoLogConexoesDolDAO servicoLogConexoesDolDAO;

	@Autowired
	private ServicoAvaliadorDAO servicoAvaliadorDAO;

	/**
	 * The avaliado, resposta, conceito-resposta and questão-aplicada DAOs serve
	 * removerQuestionariosDocente, which deletes them child-first.
	 */
	@Autowired
	private ServicoAvaliadoDAO servicoAvaliadoDAO;

	@Autowired
	private ServicoRespostaDAO servicoRespostaDAO;

	@Autowired
	private ServicoConceitoRespostaDAO servicoConceitoRespostaDAO;

	@Autowired
	private ServicoQuestaoAplicadaDAO servicoQuestaoAplicadaDAO;

	/**
	 * Reads, inserts and alters the LY_PESSOA row linked to a docente.
	 */
	@Autowired
	private ServicoPessoaDAO servicoPessoaDAO;

	@Autowired
	private ServicoFotoDocenteDAO servicoFotoDocenteDAO;

	/**
	 * Supplies today's date without a time part. It is the upper bound for every date check in
	 * validarOperacao, so a date equal to today passes.
	 */
	@Autowired
	private ServicoData servicoData;

	/**
	 * inserirEmailLoteTD receives the email lot built by enviaEmailDocente.
	 */
	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;

	/**
	 * Checks a docente before INSERCAO, ALTERACAO or REMOCAO. For insert and alteration it
	 * validates the new entity field by field and throws on the first rule broken. For removal it
	 * looks up the old entity's NUM_FUNC in every table that references it, adds one message per
	 * table that has a match, and throws all of them together so the user sees every blocker at
	 * once.
	 */
	@Override
	protected void validarOperacao(Ly_docente entidadeVelha, Ly_docente entidadeNova, OperacaoDAO operacao) {
		Date dataHoje = servicoData.getDataCorrenteSemHoraDate();
		// The options are fetched with empty keys. A null result stops every operation, removal
		// included, before any other check runs.
		Opcoes opcoes = servicoOpcoes.obtemOpcoes("", "");

		if (opcoes == null) {
			throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.evento.sem.opcoes"));
		}
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			if (operacao.equals(OperacaoDAO.INSERCAO)) {
				// With the UsaErgon option on, docentes cannot be created here. Alteration is then
				// limited by verificaCamposImutaveisErgon, and removal is refused further down.
				if (opcoes.getUsaErgon()) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.cadastro.deve.ser.feito.pelo.ergon"));
				}
				// Only a supplied NUM_FUNC is range-checked here. An empty one is filled from the
				// counter in preOperacao.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getNum_func())) {
					if (entidadeNova.getNum_func() == 0) {
						throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.numero.funcional.igual.a.zero"));
					}
					// Long.toString keeps the minus sign, so a negative number counts it as one
					// character toward the 14.
					if (entidadeNova.getNum_func().toString().length() > MAX_T_NUMERO_GRANDE) {
						throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.numero.funcional.muito.grande"));
					}
				}
			}
			// From here on, entidadeNova carries the values returned by the flex-field service
			// instead of the ones typed in.
			validarFlexFields(entidadeNova);
			// A non-empty issuing body longer than 15 characters is rejected.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_emissor()) && (entidadeNova.getRg_emissor().length() > 15 || entidadeNova.getRg_emissor().length() < 0)) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.tamanho.do.orgao.ultrapassou.limite"));
			}
			// When the docente-person link is mandatory, an empty pessoa fails both insert and
			// alteration.
			if (servicoDocente.validaPessoaDocenteObrigatoria() && Validacoes.ehNullOuVazio(entidadeNova.getPessoa())) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.informar.pessoa.docente"));
			}
			/*
			 * 1 - validação rg_num duplicado
			 */
			String sql1 = "select d.* from ly_docente d join ly_docente_unidade du on d.num_func=du.num_func where d.RG_NUM = :rg and du.ativo = 'S' and d.num_func <> :numFunc";
			// The RG query above looks for another docente with the same RG_NUM who has at least
			// one unit link with ativo = 'S'. The docente's own NUM_FUNC is excluded, so re-saving
			// an unchanged record passes. The message names the clashing docente by number and
			// full name.
			DataMap param1 = new DataMap();
			param1.put("rg", entidadeNova.getRg_num());
			param1.put("numFunc", entidadeNova.getNum_func());
			Ly_docente resultado1 = getRepositorio().buscarResultadoUnicoSQLDTO(sql1, param1, Ly_docente.class);
			if (!Validacoes.ehNullOuVazio(resultado1)) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.ja.existe.docente.rg", resultado1.getNum_func(), resultado1.getNome_compl()));
			}
			/*
			 * 2 - validação do bairro (apenas para Municipios que verificam o Bairro)
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio()) && !Validacoes.ehNullOuVazio(entidadeNova.getBairro())) {
				// The bairro is checked only when both município and bairro are filled and the
				// MUNICIPIO row has VERBAIRRO = 'S'. In that case the name must match an MBAIRRO
				// row of that município exactly.
				String sql2 = "select * from MUNICIPIO where CODIGO = :municipio";
				DataMap param2 = new DataMap();
				param2.put("municipio", entidadeNova.getMunicipio());
				DataMap municipio = getRepositorio().buscaResultadoUnicoSql(sql2, param2);
				if (!Validacoes.ehNullOuVazio(municipio) && "S".equals(String.valueOf(municipio.get("VERBAIRRO")))) {
					String sql3 = "select  CODIGO, NOME from MBAIRRO where MUNICIPIO_CODIGO = :municipio and nome = :bairro";
					// param2 still holds municipio, and the second query reuses it with bairro
					// added.
					param2.put("bairro", entidadeNova.getBairro());
					DataMap municipioBairro = getRepositorio().buscaResultadoUnicoSql(sql3,param2);
					if (Validacoes.ehNullOuVazio(municipioBairro)) {
						throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.bairro.incorreto"));
					}
				}
			}
			/*
			 * 3 - validação do RE duplicado
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRe())) {
				// RE must be unique across all docentes except the one being saved, whether or not
				// they are active. The RG check, by contrast, looks only at docentes with active
				// unit links.
				String sql3 = "select 1 from ly_docente where num_func <> :numFunc and RE = :re";
				DataMap param3 = new DataMap();
				param3.put("numFunc", entidadeNova.getNum_func());
				param3.put("re", entidadeNova.getRe());
				boolean existeRe = getRepositorio().existeRegistroSql(sql3, param3);
				if (existeRe) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.re.existente"));
				}
			}
			/*
			 * 4 - validações do PIS/PASEP
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPispasep())) {
				byte tamanhoPisPasep = 11;
				// A filled PIS/PASEP must be exactly 11 characters before its check digits are
				// tested. A 10-character value fails with the size message; an 11-character value
				// with wrong digits fails with the invalid-number message.
				if (entidadeNova.getPispasep().equals(0) || entidadeNova.getPispasep().length() != tamanhoPisPasep) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.validacao.pispasep"));
				} else if (!Validacoes.validaPisPasep(entidadeNova.getPispasep())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.pispaset.invalido"));
				}
			}
			/*
			 * 5 - validações da data de expedição da carteira profissional
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCprof_dataexp())) {
				// data expedicao da carteira profissional anterior a data de
				// nascimento ou posterior a data atual
				if ((!Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc()) && entidadeNova.getCprof_dataexp().compareTo(entidadeNova.getDt_nasc()) < 0)
						|| entidadeNova.getCprof_dataexp().compareTo(dataHoje) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.expedicao.da.carteira"));
				}
			}
			/*
			 * 6 - validação da Razão Social e CNPJ
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getTipo_pessoa()) && entidadeNova.getTipo_pessoa().equals(TIPO_PESSOA_PESSOA_JURIDICA)) {
				// For tipo_pessoa 'PJ' the checks run in this order: razão social present, CNPJ
				// present, CNPJ valid. Only the first missing item is reported.
				if (Validacoes.ehNullOuVazio(entidadeNova.getRazao_social())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.necessario.razao.social"));
				}
				if (Validacoes.ehNullOuVazio(entidadeNova.getCgc_emp())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.fornecer.cnpj"));
				}
				if (!Validacoes.validaCnpj(entidadeNova.getCgc_emp())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.cnpj.invalido"));
				}
			}
			/*
			 * Validações das Datas
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc()) && entidadeNova.getDt_nasc().compareTo(dataHoje) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.nascimento.futura"));
			}

			// The RG issue date is bounded by birth and today only when both dates are filled.
			// With no dt_nasc it is not checked at all, whereas the professional-card date still
			// has to be on or before today.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc())) {
				if (entidadeNova.getRg_dtexp().compareTo(entidadeNova.getDt_nasc()) < 0 || entidadeNova.getRg_dtexp().compareTo(dataHoje) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.expedicao.invalida"));
				}
			}

			// A filled admission date must lie between birth and today, but only when dt_nasc is
			// filled. An empty admission date is allowed unless the stored procedure flags it as
			// mandatory.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_admissao())) {
				if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc()) && (entidadeNova.getDt_admissao().compareTo(entidadeNova.getDt_nasc()) < 0 || entidadeNova.getDt_admissao().compareTo(dataHoje) > 0)) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.admissao.invalida"));
				}
			} else {
				// Verifica se a data de admissao é obrigatoria no registro
				ValidaDadosObrigatoriosDocenteTD validaCpfTD = new ValidaDadosObrigatoriosDocenteTD();
				// Sends 'N' in. The flag returned by epValidaCpf decides, and only 'S' turns the
				// empty admission date into an error.
				validaCpfTD.setValida_dt_admissao("N");
				validaCpfTD = epValidaCpf(validaCpfTD);
				if ("S".equals(validaCpfTD.getValida_dt_admissao())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.admissao.obrigatoria"));
				}
			}

			// A filled CPF must pass Validacoes.validaCPF. An empty one goes to the same
			// procedure, this time through the valida_cpf flag, to decide whether it is required.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf())) {

				if (!Validacoes.validaCPF(entidadeNova.getCpf())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.cpf.invalido"));
				}
			} else {

				// Verifica se o CPF é obrigatório no registro
				ValidaDadosObrigatoriosDocenteTD validaCpfTD = new ValidaDadosObrigatoriosDocenteTD();
				validaCpfTD.setValida_cpf("N");
				validaCpfTD = epValidaCpf(validaCpfTD);
				if ("S".equals(validaCpfTD.getValida_cpf())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.cpf.obrigatorio"));
				}

			}

			// Demissão requires an admission date and must fall between that date and today. Equal
			// dates pass, since only strictly earlier or strictly later values fail.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_demissao())) {
				// data de demissão informada sem data de admissão
				if (Validacoes.ehNullOuVazio(entidadeNova.getDt_admissao())) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.obrigatorio.informar.data.admissao"));
				} else {
					// data de demissão anterior à data de admissão
					if (entidadeNova.getDt_demissao().compareTo(entidadeNova.getDt_admissao()) < 0) {
						throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.demissao.invalida"));
					}
					// data de demissão posterior à data atual
					if (entidadeNova.getDt_demissao().compareTo(dataHoje) > 0) {
						throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.demissao.hoje"));
					}
				}
			}

			// The last-title date is checked only when the birth date is also filled. It may equal
			// either bound.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_ult_titulo()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc())) {
				if (entidadeNova.getDt_ult_titulo().compareTo(entidadeNova.getDt_nasc()) < 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.ultima.titulacao.invalida"));
				}
				if (entidadeNova.getDt_ult_titulo().compareTo(dataHoje) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.data.ultima.titulacao.hoje"));
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getCod_lattes())) {

				// COD_LATTES must not be used by another docente. The message quotes the code that
				// was found.
				String sql4 = "select COD_LATTES from ly_docente where COD_LATTES = :codLattes and NUM_FUNC <> :numFunc ";
				DataMap param4 = new DataMap();
				param4.put("codLattes", entidadeNova.getCod_lattes());
				param4.put("numFunc", entidadeNova.getNum_func());
				Ly_docente resultado2 = getRepositorio().buscarResultadoUnicoSQLDTO(sql4, param4, Ly_docente.class);
				if (!Validacoes.ehNullOuVazio(resultado2) && !Validacoes.ehNullOuVazio(resultado2.getCod_lattes())) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.codigo.lattes.invalido", resultado2.getCod_lattes()));
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getWinusuario())) {
				// A Windows user name can belong to only one docente. The message quotes the name
				// already taken.
				String sql5 = "select WINUSUARIO from LY_DOCENTE where WINUSUARIO = :winUsuario and NUM_FUNC <> :numFunc";
				DataMap param5 = new DataMap();
				param5.put("winUsuario", entidadeNova.getWinusuario());
				param5.put("numFunc", entidadeNova.getNum_func());
				Ly_docente resultado3 = getRepositorio().buscarResultadoUnicoSQLDTO(sql5, param5, Ly_docente.class);

				if (!Validacoes.ehNullOuVazio(resultado3)) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.ja.existe.docente.associado.usuario.windows", resultado3.getWinusuario()));
				}

			}
			// e_mail, mailbox, e_mail_com and e_mail_emp are each validated on their own when
			// filled. All four share one message key, which quotes the offending address.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail()) && !Validacoes.validaEmail(entidadeNova.getE_mail())) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.email.invalido", entidadeNova.getE_mail()));
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMailbox()) && !Validacoes.validaEmail(entidadeNova.getMailbox())) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.email.invalido", entidadeNova.getMailbox()));
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail_com()) && !Validacoes.validaEmail(entidadeNova.getE_mail_com())) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.email.invalido", entidadeNova.getE_mail_com()));
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail_emp()) && !Validacoes.validaEmail(entidadeNova.getE_mail_emp())) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.email.invalido", entidadeNova.getE_mail_emp()));
			}

		}

		// Collects the removal blockers. It is thrown only if at least one message was added.
		LyceumException lyceumException = new LyceumException();

		// Under UsaErgon, an alteration may not change any field that verificaCamposImutaveisErgon
		// compares. The comparison is against the stored row for the new entity's NUM_FUNC.
		if (operacao.equals(OperacaoDAO.ALTERACAO) && opcoes.getUsaErgon()) {
			verificaCamposImutaveisErgon(entidadeNova, entidadeNova.getNum_func());
		}

		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			if (opcoes.getUsaErgon()) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.remocao.deve.ser.feita.pelo.ergon"));
			}
			// Most queries bind NUM_FUNC as a number. The ParticipacaoQuest query compares it with
			// p.id.codigo and is given the string form instead, e.g. 1234L becomes "1234".
			Map<String, Object> paramNumFunc = new HashMap<String, Object>();
			paramNumFunc.put("numFunc", entidadeVelha.getNum_func());

			Map<String, Object> paramNumFuncString = new HashMap<String, Object>();
			paramNumFuncString.put("numFunc", entidadeVelha.getNum_func().toString());

			// Docente já está associado a uma Habilitação de Disciplina
			String habilitacaoAssociada = getRepositorio().buscarPrimeiroCampo("SELECT h.id.disciplina FROM HabilitacaoDisciplina h WHERE h.id.numFunc = :numFunc ", paramNumFunc);
			if (!Validacoes.ehNullOuVazio(habilitacaoAssociada)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.habilitacao", habilitacaoAssociada));
			}

			// Docente está associado a uma Turma

			DataMap turmaAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT t.id.ano as ano, t.id.semestre as semestre, t.id.disciplina as disciplina, t.id.turma as turma FROM Turma t WHERE t.docente.numFunc = :numFunc ", paramNumFunc);
			// A non-null, non-empty map means a Turma names this docente. The message gives turma,
			// ano, semestre and disciplina, in that order.
			if (turmaAssociada != null && !turmaAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.turma", turmaAssociada.get("turma"), turmaAssociada.get("ano"), turmaAssociada.get("semestre"), turmaAssociada.get("disciplina")));
			}

			// TurmaDocente hits reuse the Turma message key, so a docente linked through
			// TurmaDocente is reported in the same words as one linked directly on the Turma.
			DataMap turmaDocenteAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT t.turma.id.ano as ano, t.turma.id.semestre as semestre, t.turma.id.disciplina as disciplina, t.turma.id.turma as turma FROM TurmaDocente t WHERE t.docente.numFunc = :numFunc ", paramNumFunc);
			if (turmaDocenteAssociada != null && !turmaDocenteAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.turma", turmaDocenteAssociada.get("turma"), turmaDocenteAssociada.get("ano"), turmaDocenteAssociada.get("semestre"), turmaDocenteAssociada.get("disciplina")));
			}

			// Docente está associado a uma Grade Série
			DataMap turmaSerieAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT g.grade as grade, g.periodoLetivo.id.ano as ano, g.periodoLetivo.id.periodo as periodo FROM GradeSerie g WHERE g.docente.numFunc = :numFunc ", paramNumFunc);
			// Grade série hits report ano, período and grade.
			if (turmaSerieAssociada != null && !turmaSerieAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.turma.serie", turmaSerieAssociada.get("ano"), turmaSerieAssociada.get("periodo"), turmaSerieAssociada.get("grade")));
			}

			// Docente está associado ao crédito de uma Turma

			DataMap creditoTurmaAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT t.id.ano as ano, t.id.periodo as periodo, t.id.disciplina as disciplina, t.id.turma as turma FROM TurmaDocenteCred t WHERE t.docente.numFunc = :numFunc ", paramNumFunc);
			// Credit hits come from TurmaDocenteCred and use período where the Turma message uses
			// semestre.
			if (creditoTurmaAssociada != null && !creditoTurmaAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.credito.turma", creditoTurmaAssociada.get("turma"), creditoTurmaAssociada.get("ano"), creditoTurmaAssociada.get("periodo"), creditoTurmaAssociada.get("disciplina")));
			}

			// Docente participa de um Questionário

			Boolean existeQuestionario = getRepositorio().existeRegistro("SELECT 1 FROM ParticipacaoQuest p WHERE p.id.codigo = :numFunc AND p.id.tipoObjeto = 'DOCENTE' ", paramNumFuncString);
			if (existeQuestionario) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.associado.questionario"));
			}

			// Docente está associado a um Curso

			String cursoAssociado = getRepositorio().buscarPrimeiroCampo("SELECT c.curso FROM Curso c WHERE c.docente.numFunc = :numFunc ", paramNumFunc);
			if (!Validacoes.ehNullOuVazio(cursoAssociado)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.curso", cursoAssociado));
			}

			// Docente está associado a um registro de Estágio

			DataMap estagioAssociado = getRepositorio().buscarResultadoUnicoMap("SELECT e.id.ano as ano, e.id.semestre as semestre, e.id.aluno as aluno, e.id.disciplina as disciplina, e.id.turma as turma FROM Estagio e WHERE e.docenteByNumFunc.numFunc = :numFunc OR e.docenteByNumFunc2.numFunc = :numFunc ", paramNumFunc);
			// An estágio counts if the docente appears in either of its docente references,
			// docenteByNumFunc or docenteByNumFunc2. Both sides bind the same parameter.
			if (estagioAssociado != null && !estagioAssociado.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.estagio", estagioAssociado.get("ano"), estagioAssociado.get("semestre"), estagioAssociado.get("aluno"), estagioAssociado.get("disciplina"), estagioAssociado.get("turma")));
			}

			// Docente está associado a um Histórico

			DataMap historicoAssociado = getRepositorio().buscarResultadoUnicoMap("SELECT h.id.ano as ano, h.id.periodo as periodo, h.id.aluno as aluno, h.id.disciplina as disciplina FROM HistoricoDocente h WHERE h.docente.numFunc = :numFunc ", paramNumFunc);
			if (historicoAssociado != null && !historicoAssociado.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.historico", historicoAssociado.get("ano"), historicoAssociado.get("periodo"), historicoAssociado.get("aluno"), historicoAssociado.get("disciplina")));
			}

			// Docente está associado a uma Aula

			DataMap aulaAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT a.id.ano as ano, a.id.semestre as semestre, a.id.disciplina as disciplina, a.id.turma as turma, a.id.numFunc  FROM AulaDocente a WHERE a.id.numFunc = :numFunc ", paramNumFunc);
			if (aulaAssociada != null && !aulaAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.aula", aulaAssociada.get("ano"), aulaAssociada.get("semestre"), aulaAssociada.get("disciplina"), aulaAssociada.get("turma")));
			}

			// Docente está associado a uma Agenda

			DataMap agendaAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT a.agenda as agenda, a.data as data FROM Agenda a WHERE a.docenteByNumFunc.numFunc = :numFunc ", paramNumFunc);
			if (agendaAssociada != null && !agendaAssociada.isEmpty()) {
				// The agenda date is formatted with DiaMesAnoCompleto before it goes into the
				// message.
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.agenda", agendaAssociada.get("agenda"), Formatador.obterDataFormatada(agendaAssociada.getDate("data"), Formatador.FormatDateEnum.DiaMesAnoCompleto)));
			}

			// Docente está associado a um Documento

			String documentoAssociado = getRepositorio().buscarPrimeiroCampo("SELECT d.id.docDocente FROM DocenteDocs d WHERE d.id.numFunc = :numFunc ", paramNumFunc);
			if (!Validacoes.ehNullOuVazio(documentoAssociado)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.documento", documentoAssociado));
			}

			// Docente está associado a um Aviso

			Boolean existeAviso = getRepositorio().existeRegistro("SELECT 1 FROM AvisoDocente a WHERE a.docente.numFunc = :numFunc ", paramNumFunc);
			if (existeAviso) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.associado.aviso"));
			}

			// Docente está associado a uma Prova Padrão

			DataMap provaPadraoAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT g.grade as grade, p.id.prova as prova, g.periodoLetivo.id.ano as ano, g.periodoLetivo.id.periodo as periodo FROM GradeProva p, GradeSerie g WHERE p.id.gradeId = g.gradeId AND g.docente.numFunc = :numFunc ", paramNumFunc);
			// A prova padrão is reached through GradeSerie: a GradeProva counts when its grade's
			// série has this docente.
			if (provaPadraoAssociada != null && !provaPadraoAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace("ServicoDocenteDAOImpl.validarOperacao.docente.associado.prova.padrao", provaPadraoAssociada.get("prova"), provaPadraoAssociada.get("ano"), provaPadraoAssociada.get("periodo"), provaPadraoAssociada.get("grade")));
			}

			// Docente possui um Currículo cadastrado

			Boolean existeCurriculo = getRepositorio().existeRegistro("SELECT 1 FROM CurriculoDocente c WHERE c.id.numFunc = :numFunc ", paramNumFunc);
			if (existeCurriculo) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.associado.curriculo"));
			}

			// Docente está associado a uma Equipe de Processo do Módulo
			// Jurídico

			Boolean existeEquipeModuloJuridico = getRepositorio().existeRegistro("SELECT 1 FROM JurEquipe j WHERE j.docente.numFunc = :numFunc ", paramNumFunc);
			if (existeEquipeModuloJuridico) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.associado.equipe.modulo.juridico"));
			}

			// Docente está associado a uma Área de Concentração do Módulo
			// Acadêmico

			Boolean existeAreaConcentracao = getRepositorio().existeRegistro("SELECT 1 FROM AreaDocente a WHERE a.id.docente = :numFunc ", paramNumFunc);
			if (existeAreaConcentracao) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.associado.area.concentracao.modulo.academico"));
			}

			// Thrown only after every lookup, so all blockers appear in one exception. With no
			// messages, the removal goes ahead.
			if (!lyceumException.getMessage().isEmpty()) {
				throw lyceumException;
			}

		}
	}

	/**
	 * Performs the writes that accompany a docente save. INSERCAO fixes NUM_FUNC and creates or
	 * updates the LY_PESSOA row. ALTERACAO copies docente fields into the linked pessoa. REMOCAO
	 * deletes photo, unit links, connection logs, avaliador rows and questionnaire data. The
	 * branches are separate ifs keyed on operacao, so one of the three runs, followed by the email
	 * step for insert and alteration.
	 */
	@Override
	protected void preOperacao(Ly_docente entidadeVelha, Ly_docente entidadeNova, OperacaoDAO operacao) {
		/*
		 * INCLUSÃO
		 */
		if (operacao.equals(OperacaoDAO.INSERCAO)) {

			// When no NUM_FUNC is supplied, the next value comes from the NUM_FUNC/"0" counter.
			// Any exception from getNumero or from the conversion becomes a single
			// LyceumException.
			if (Validacoes.ehNullOuVazio(entidadeNova.getNum_func())) {
				// Geração do NUM_FUNC, se não for informado
				Long numFunc = null;
				try {
					numFunc = Long.valueOf(servicoNumeracao.getNumero(TIPO_GERACAO_NUM_FUNC, BASE_GERACAO_NUM_FUNC));
				} catch (Exception e) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.geracao.numero.funcional.erro"));
				}
				entidadeNova.setNum_func(numFunc);
			} else {
				// Atualização do NUM_FUNC, se for informado
				Numeracao numeracao = getRepositorio().buscarPorId(new NumeracaoId(TIPO_GERACAO_NUM_FUNC, BASE_GERACAO_NUM_FUNC), Numeracao.class);
				if (numeracao == null) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocenteDAOImpl.validarOperacao.docente.numero.funcional.erro"));
				}
				if (numeracao.getLastnum() < entidadeNova.getNum_func()) {
					numeracao.setLastnum(entidadeNova.getNum_func());
					// No separate save is called; the changed lastnum is written by the repository
					// flush.
					getRepositorio().flush();
				}
			}

			if (Validacoes.ehNullOuVazio(entidadeNova.getPessoa())) {
				// Cria o registro de pessoa correspondente
				if (servicoDocente.validaPessoaDocenteObrigatoria()) {
					// The new pessoa key is max(PESSOA) + 1, or 1 when LY_PESSOA is empty, through
					// isnull(..., 0). For example, a max of 4100 gives 4101. The row is read into
					// a Ly_pessoa DTO, which then becomes the record to insert.
					String sql = "select 1 + isnull(max(PESSOA),0) as PESSOA from LY_PESSOA";
					Ly_pessoa id = getRepositorio().buscarResultadoUnicoSQLDTO(sql, null, Ly_pessoa.class);

					// preencherDadosPessoa fills the DTO that already holds the new key. After the
					// insert, that key is copied back, so the docente is saved linked to its
					// pessoa.
					Ly_pessoa pessoa = preencherDadosPessoa(id, entidadeNova);
					servicoPessoaDAO.incluir(pessoa);
					entidadeNova.setPessoa(pessoa.getPessoa());
				}
			} else {
				// Altera o registro de pessoa correspondente
				Ly_pessoa pessoaVelho = servicoPessoaDAO.obterLyPessoa(entidadeNova.getPessoa());
				Ly_pessoa pessoaNovo = new Ly_pessoa();
				pessoaNovo.putAll(pessoaVelho);
				pessoaNovo = preencherDadosPessoa(pessoaNovo, entidadeNova);
				servicoPessoaDAO.alterar(pessoaVelho, pessoaNovo);
			}
		}

		/*
		 * ALTERAÇÃO
		 */
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			/*
			 * Alterações do Docente propagando para tabela [PESSOA].
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPessoa()) && !Validacoes.ehNullOuVazio(entidadeVelha.getPessoa()) && entidadeVelha.getPessoa().equals(entidadeNova.getPessoa())) {
				// Obtem registro correspondente
				Ly_pessoa velho = servicoPessoaDAO.obterLyPessoa(entidadeNova.getPessoa());
				// Propagation runs only when the pessoa is filled and unchanged on both sides.
				// Switching to another pessoa, or clearing it, does not touch any LY_PESSOA row in
				// this branch.
				Ly_pessoa pessoaNovo = new Ly_pessoa();
				pessoaNovo.putAll(velho);
				// Altera o registro
				pessoaNovo = preencherDadosPessoa(pessoaNovo, entidadeNova);
				servicoPessoaDAO.alterar(velho, pessoaNovo);
			}

			// Docente passou a ter uma pessoa associada
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPessoa()) && Validacoes.ehNullOuVazio(entidadeVelha.getPessoa())) {
				// A docente that gains a pessoa overwrites that pessoa's data with its own, using
				// the same copy-then-fill pattern.
				Ly_pessoa pessoaVelho = servicoPessoaDAO.obterLyPessoa(entidadeNova.getPessoa());
				Ly_pessoa pessoaNovo = new Ly_pessoa();
				pessoaNovo.putAll(pessoaVelho);
				pessoaNovo = preencherDadosPessoa(pessoaNovo, entidadeNova);
				servicoPessoaDAO.alterar(pessoaVelho, pessoaNovo);

			}
		}
		/*
		 * REMOÇÃO
		 */
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			// Dependent rows are removed in this order: photo, unit links, DOL connection logs,
			// avaliador rows, then questionnaire data through removerQuestionariosDocente.
			Ly_foto_docente existeDocente = servicoFotoDocenteDAO.obter(entidadeVelha.getNum_func());
			if (!Validacoes.ehNullOuVazio(existeDocente)) {
				servicoFotoDocenteDAO.remover(existeDocente);
			}

			// Unit links are listed by NUM_FUNC as text, with no second filter, so every unit of
			// the docente is removed, active or not.
			List<Ly_docente_unidade> docenteUnidade = servicoDocenteUnidadeDAO.listar(entidadeVelha.getNum_func().toString(), null);
			if (!Validacoes.ehNullOuVazio(docenteUnidade)) {
				for (Ly_docente_unidade ly_docente_unidade : docenteUnidade) {
					servicoDocenteUnidadeDAO.remover(ly_docente_unidade);
				}
			}

			List<Ly_log_conexoes_dol> logConexaoDol = servicoLogConexoesDolDAO.listar(entidadeVelha.getNum_func());
			for (Ly_log_conexoes_dol ly_log_conexoes_dol : logConexaoDol) {
				servicoLogConexoesDolDAO.remover(ly_log_conexoes_dol);
			}

			List<Ly_avaliador> avaliador = servicoAvaliadorDAO.listar(entidadeVelha.getNum_func());
			for (Ly_avaliador ly_avaliador : avaliador) {
				servicoAvaliadorDAO.remover(ly_avaliador);
			}
			removerQuestionariosDocente(entidadeVelha.getNum_func());
		}

		/*
		 * Envio de Email
		 */

		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {

			String sql1 = "select DOL_ENVIA_EMAIL_APOS_CADASTRO, DOL_EMAIL_ACESSO_SISTEMA from ly_opcoes_online";
			Ly_opcoes resultado1 = getRepositorio().buscarResultadoUnicoSQLDTO(sql1, null, Ly_opcoes.class);

			String sql = "select DOL_ENVIA_EMAIL_APOS_CADASTRO, DOL_EMAIL_ACESSO_SISTEMA FROM LY_OPCOES_ONLINE ";
			// Only DOL_ENVIA_EMAIL_APOS_CADASTRO = 'S' triggers the welcome email.
			// DOL_EMAIL_ACESSO_SISTEMA becomes its access-instructions section.
			Ly_opcoes_online opcoesOnline = getRepositorio().buscarResultadoUnicoSQLDTO(sql, null, Ly_opcoes_online.class);

			if (!Validacoes.ehNullOuVazio(opcoesOnline)) {
				if ("S".equals(opcoesOnline.getDol_envia_email_apos_cadastro())) {
					// Precondition: entidadeNova must carry a non-null "usuarioLogado" entry,
					// since toString is called on it here. It is needed only when the email option
					// is 'S'.
					enviaEmailDocente(entidadeNova.getNome_compl(), entidadeNova.getDt_nasc(), entidadeNova.getEndereco(),
							entidadeNova.getMunicipio(), entidadeNova.getRg_uf(), entidadeNova.getCep(),
							entidadeNova.getFone(), entidadeNova.getFax_res(), entidadeNova.getCelular(),
							entidadeNova.getSenha_dol(), entidadeNova.getFaculdade(), entidadeNova.getCurso_contrato(),
							entidadeNova.getE_mail(), opcoesOnline.getDol_email_acesso_sistema(), entidadeNova.getPessoa(),
							entidadeNova.getNum_func(), entidadeNova.get("usuarioLogado").toString());
					// The entry is dropped after use, so later steps no longer find it in
					// entidadeNova.
					entidadeNova.remove("usuarioLogado");
				}
			}
		}

	}

	/**
	 * No work is done after the operation; every side effect of this class happens in preOperacao.
	 */
	@Override
	protected void posOperacao(Ly_docente entidadeVelha, Ly_docente entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Loads the stored Docente by numFunc and compares it with the incoming map, field by field.
	 * The map is keyed by property-style names such as "nomeCompleto" and "depto.id.faculdade".
	 * Each difference adds one message with the field's display label, and all of them are thrown
	 * together. Most fields use Objects.equals, so null on both sides counts as equal. Faculdade,
	 * depto, ativo and nomeCompleto call equals on the stored value instead, so that value must be
	 * non-null.
	 */
	private void verificaCamposImutaveisErgon(DataMap docenteMap, Long numFunc) {
		LyceumException lyceumException = new LyceumException();
		Docente docenteOriginal = getRepositorio().buscarPorId(numFunc, Docente.class);
		// SE O DOCENTE TIVER UM DEPTO
		if (docenteOriginal.getDepto() != null) {
			// SE O CÓDIGO DA FACULDADE FOR DIFERENTE DA PROPRIEDADE DO DOCENTE
			// SOLICITADA PARA ALTERAÇÃO
			if (!docenteOriginal.getDepto().getId().getFaculdade().equals((String) docenteMap.get("depto.id.faculdade"))) {
				// FICA ARMAZENADA A MENSAGEM CORRESPONDENTE À PROPRIEDADE
				// INFORMADA PARA ALTERAÇÃO
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Faculdade"));
			}

			// The department code is compared only when the stored docente has a depto; otherwise
			// both department checks are skipped.
			if (!docenteOriginal.getDepto().getId().getDepto().equals((String) docenteMap.get("depto.id.depto"))) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Código do Departamento"));
			}
		}
		// ativo and nomeCompleto are always compared, whatever the department.
		if (!docenteOriginal.getAtivo().equals((String) docenteMap.get("ativo"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Ativo"));
		}
		if (!docenteOriginal.getNomeCompleto().equals((String) docenteMap.get("nomeCompleto"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome Completo"));
		}
		if (!Objects.equals(docenteOriginal.getNomeAbreviado(), (String) docenteMap.get("nomeAbreviado"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome Abreviado"));
		}
		if (!Objects.equals(docenteOriginal.getEndereco(), (String) docenteMap.get("endereco"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getEnderecoNumero(), (String) docenteMap.get("enderecoNumero"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Número do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getEnderecoComplemento(), (String) docenteMap.get("enderecoComplemento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Complemento do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getBairro(), (String) docenteMap.get("bairro"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Bairro do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getMunicipio(), (String) docenteMap.get("municipio"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Município do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getCep(), (String) docenteMap.get("cep"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "CEP do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getTelefone(), (String) docenteMap.get("telefone"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Telefone"));
		}
		if (!Objects.equals(docenteOriginal.getCpf(), (String) docenteMap.get("cpf"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "CPF"));
		}
		if (!Objects.equals(docenteOriginal.getTipoDocumento(), (String) docenteMap.get("tipoDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Tipo do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getNumeroDocumento(), (String) docenteMap.get("numeroDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Número do Documento de Identificação"));
		}
		// The expedition date, UF, banco, agência, conta and razão social use DataMap's typed
		// getters rather than a String cast. banco, for instance, is read as a Short to match the
		// Docente value.
		if (!Objects.equals(docenteOriginal.getDataExpedicaoDocumento(), docenteMap.getDate("dataExpedicaoDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Data de Expedição do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getUfDocumento(), docenteMap.getString("ufDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "UF do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getEmissorDocumento(), (String) docenteMap.get("emissorDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Órgão Emissor do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getTelefoneComercial(), (String) docenteMap.get("telefoneComercial"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Telefone Comercial"));
		}
		if (!Objects.equals(docenteOriginal.getEmailExterno(), (String) docenteMap.get("emailExterno"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Email Externo"));
		}
		if (!Objects.equals(docenteOriginal.getNumeroCarteiraProfissional(), (String) docenteMap.get("numeroCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Número da Carteira Profissional"));
		}
		if (!Objects.equals(docenteOriginal.getSerieCarteiraProfissional(), (String) docenteMap.get("serieCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Série da Carteira Profissional"));
		}
		if (!Objects.equals(docenteOriginal.getUfCarteiraProfissional(), (String) docenteMap.get("ufCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "UF da Carteira Profissional"));
		}
		if (!Objects.equals(docenteOriginal.getCelular(), (String) docenteMap.get("celular"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Celular"));
		}
		if (!Objects.equals(docenteOriginal.getFaxResidencial(), (String) docenteMap.get("faxResidencial"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Fax Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getFaxComercial(), (String) docenteMap.get("faxComercial"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Fax Comercial"));
		}
		if (!Objects.equals(docenteOriginal.getNomeEmpresa(), (String) docenteMap.get("nomeEmpresa"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome da Empresa"));
		}
		if (!Objects.equals(docenteOriginal.getEmailComercial(), (String) docenteMap.get("emailComercial"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Email Comercial"));
		}
		if (!Objects.equals(docenteOriginal.getBanco(), docenteMap.getShort("banco"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Banco"));
		}
		if (!Objects.equals(docenteOriginal.getAgencia(), docenteMap.getString("agencia"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Agência"));
		}
		if (!Objects.equals(docenteOriginal.getContaBanco(), docenteMap.getString("contaBanco"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Conta do Banco"));
		}
		if (!Objects.equals(docenteOriginal.getRazaoSocial(), docenteMap.getString("razaoSocial"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Razão Social"));
		}
		// Throws only when at least one field differs, listing every one of them.
		if (!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}
	}

	/**
	 * Obtém o docente informado, junto com a sua foto.
	 */
	@Override
	public Ly_docente obter(String docente) {

		// The left join to LY_FOTO_DOCENTE keeps a docente that has no photo; its foto is then
		// null.
		Validacoes.validarCampoObrigatorio(docente, "Docente");

		// "where 1=1" lets each optional filter be appended with a leading "and".
		String sql = "select d.*,fd.FOTO as foto " + "from Ly_docente d left join LY_FOTO_DOCENTE fd on d.NUM_FUNC=fd.NUM_FUNC " + "where 1=1 ";

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += "and d.NUM_FUNC = :docente ";
			param.put("docente", docente);
		}
		sql += "ORDER BY d.NOME_COMPL";

		// Maps the single row, including the foto alias, into a Ly_docente.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_docente.class);
	}

	/**
	 * Listar MailBox
	 */
	@Override
	public List<Ly_docente> listarMailBox(String mailBox, String nomeCompl) {

		// Both filters are optional; with neither, every docente's name and mailbox is returned.
		// MAILBOX must match exactly, while NOME_COMPL is a substring match, e.g. "Mar" becomes
		// "%Mar%".
		String sql = "select NOME_COMPL, MAILBOX " + "from LY_DOCENTE where 1=1 ";

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(mailBox)) {
			sql += "and MAILBOX = :mailBox ";
			param.put("mailBox", mailBox);
		}
		if (!Validacoes.ehNullOuVazio(nomeCompl)) {
			sql += "and NOME_COMPL like :nomeCompl";
			param.put("nomeCompl", "%" + nomeCompl + "%");
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_docente.class);

	}

	/**
	 * Envia email ao Docente
	 */
	public void enviaEmailDocente(String nome, Date dtNascimento, String endereço, String municipio, String uf, String cep, String fone, String fax, String celular, String senha, String unidResp, String curso, String emailDocente, String instAcessoSistema, Long pessoa, Long numFunc, String usuarioLogado) {

		// Builds a plain-text body. Section 1 is always present, with null values printed as
		// "null" by string concatenation and the birth date in Date.toString form. Sections 2 and
		// 3 appear only when a DOL password is stored.
		String msg = "1.Dados do Docente\n " + "Nome..........: " + nome + "\n" + "Data de Nasc..: " + dtNascimento + "\n" + "Endereço......: " + endereço + "\n" + "Município.....: " + municipio + " UF: " + uf + "\n" + "CEP...........: " + cep + "\n" + "Fone/Fax......: " + fone + " / " + fax + "\n" + "Celular.......: " + celular + "\n\n";

		if (!Validacoes.ehNullOuVazio(senha)) {
			// The stored password is decrypted with Criptografia and written into section 2, next
			// to the access instructions.
			senha = Criptografia.descriptografar(senha);
			msg += "2.Senha de Acesso ao Sistema Lyceum On-line\n" + "Sua senha de acesso ao Lyceum on-line é: " + senha + "\n\n";
			msg += "3.Instruções de Acesso ao Lyceum On-Line\n" + instAcessoSistema + "\n\n";

		}

		// Mail settings come from the options for the docente's faculdade and curso_contrato. When
		// none are found, nothing is queued.
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(unidResp, curso);

		// Validações Obrigatórias
		if (!Validacoes.ehNullOuVazio(opcoes)) {

			if (!Validacoes.ehNullOuVazio(opcoes.getEmailsenha())) {
				Criptografia.descriptografar(opcoes.getEmailsenha());

			}

			EmailLoteTD emailTD = new EmailLoteTD();
			
			
			// The subject is fixed. usuario starts as the NUM_FUNC string and is replaced by
			// usuarioLogado when that is filled.
			emailTD.setAssunto("Acesso ao sistema Lyceum - Docente On-Line");
			emailTD.setUsuario(numFunc.toString());
			emailTD.setEhRetornoDaTelaEnvio(false);
			// Configuração
			if (Validacoes.ehNullOuVazio(opcoes.getEmaillogin())) {
				return;
			}
			emailTD.setEmailRemetente(opcoes.getEmaillogin());
			emailTD.setMensagem(msg);
			if (!Validacoes.ehNullOuVazio(opcoes.getNome_remetente())) {
				emailTD.setNomeRemetente(opcoes.getNome_remetente());
			}
			if (Validacoes.ehNullOuVazio(opcoes.getEmailserver())) {
				return;
			}
			emailTD.setEmailRemetente(opcoes.getEmailserver());
			if (!Validacoes.ehNullOuVazio(usuarioLogado)) {
				emailTD.setUsuario(usuarioLogado);
			} 

			// Configurações do Destinatário
			EmailLoteDestTD emailLoteDestTD = new EmailLoteDestTD();
			emailLoteDestTD.setPessoa(pessoa);
			emailLoteDestTD.setNumFunc(numFunc);
			emailLoteDestTD.setSitEmailLote("Aguardando Envio");
			emailLoteDestTD.setEmailDestinatario(emailDocente);
			emailLoteDestTD.setNomeDestinatario(nome);
			emailLoteDestTD.setNumeroTentativas(0);
			List<EmailLoteDestTD> listaDestinatarios = new ArrayList<>();
			listaDestinatarios.add(emailLoteDestTD);
			emailTD.setListaEmailLoteDestTD(listaDestinatarios);
			servicoEnvioEmail.inserirEmailLoteTD(emailTD);
		}

	}

	/**
	 * Deletes the docente's questionnaire data child-first. For each answer, it removes the
	 * LY_CONCEITO_RESPOSTA rows matching all seven key columns, then the answer itself. It then
	 * removes the avaliado rows, and finally the LY_QUESTAO_APLICADA rows. Answers are read only
	 * when the docente has avaliado rows.
	 */
	public void removerQuestionariosDocente(Long numFunc) {
		// filtro por codigo
		List<Ly_avaliado> avaliado = servicoAvaliadoDAO.listar(numFunc);
		if (Validacoes.ehNullOuVazio(avaliado)) {
		} else {
			List<Ly_resposta> respostaDocente = servicoRespostaDAO.listar(numFunc);
			for (Ly_resposta ly_resposta : respostaDocente) {
				// An answer with any empty key part gets no concept lookup, but it is still
				// removed below.
				if (Validacoes.ehNullOuVazio(ly_resposta.getQuestao()) ||
						Validacoes.ehNullOuVazio(ly_resposta.getTipo_objeto()) ||
						Validacoes.ehNullOuVazio(ly_resposta.getCodigo()) ||
						Validacoes.ehNullOuVazio(ly_resposta.getTipo_questionario()) ||
						Validacoes.ehNullOuVazio(ly_resposta.getQuestionario()) ||
						Validacoes.ehNullOuVazio(ly_resposta.getAplicacao()) || Validacoes.ehNullOuVazio(ly_resposta.getResposta())) {
				} else {
					// CODIGO is bound from the answer's own codigo, not from the numFunc argument.
					String sql = "select * from LY_CONCEITO_RESPOSTA where QUESTAO = :respQuestao and TIPO_OBJETO = :respTipoObjeto and CODIGO = :numFunc and TIPO_QUESTIONARIO = :respTipoQuestionario and " +
							"QUESTIONARIO = :respQuestionario and APLICACAO = :respAplicacao and RESPOSTA = :respResposta";
					DataMap param = new DataMap();

					param.put("respQuestao", ly_resposta.getQuestao());
					param.put("respTipoObjeto", ly_resposta.getTipo_objeto());
					param.put("numFunc", ly_resposta.getCodigo());
					param.put("respTipoQuestionario", ly_resposta.getTipo_questionario());
					param.put("respQuestionario", ly_resposta.getQuestionario());
					param.put("respAplicacao", ly_resposta.getAplicacao());
					param.put("respResposta", ly_resposta.getResposta());

					List<Ly_conceito_resposta> conceitoRespostaDocente = getRepositorio().buscarSQLDTO(sql, param, Ly_conceito_resposta.class);
					for (Ly_conceito_resposta ly_conceito_resposta : conceitoRespostaDocente) {
						servicoConceitoRespostaDAO.remover(ly_conceito_resposta);
					}
				}
				servicoRespostaDAO.remover(ly_resposta);
			}
		}
		// Avaliado rows go only after their answers and concepts are gone.
		for (Ly_avaliado ly_avaliado : avaliado) {
			servicoAvaliadoDAO.remover(ly_avaliado);
		}

		// Applied questions are listed by NUM_FUNC and removed whether or not avaliado rows
		// existed.
		List<Ly_questao_aplicada> questaoAplicadaDocente = servicoQuestaoAplicadaDAO.listar(numFunc);
		for (Ly_questao_aplicada ly_questao_aplicada : questaoAplicadaDocente) {
			servicoQuestaoAplicadaDAO.remover(ly_questao_aplicada);
		}

	}

	/**
	 * Realiza validação dos FLEXFIELDS
	 * 
	 * @param entidadeNova
	 */
	private void validarFlexFields(Ly_docente entidadeNova) {
		// Each of FL_FIELD_01 to FL_FIELD_10 is sent to the flex-field service only when filled,
		// with table "Ly_docente" and its column name, and the returned value replaces the
		// original. Empty fields are left as they are.
		if (Validacoes.ehNullOuVazio(entidadeNova)) {
			return;
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_01())) {
			entidadeNova.setFl_field_01(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_01", entidadeNova.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_02())) {
			entidadeNova.setFl_field_02(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_02", entidadeNova.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_03())) {
			entidadeNova.setFl_field_03(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_03", entidadeNova.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_04())) {
			entidadeNova.setFl_field_04(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_04", entidadeNova.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_05())) {
			entidadeNova.setFl_field_05(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_05", entidadeNova.getFl_field_05()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_06())) {
			entidadeNova.setFl_field_06(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_06", entidadeNova.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_07())) {
			entidadeNova.setFl_field_07(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_07", entidadeNova.getFl_field_07()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_08())) {
			entidadeNova.setFl_field_08(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_08", entidadeNova.getFl_field_08()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_09())) {
			entidadeNova.setFl_field_09(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_09", entidadeNova.getFl_field_09()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_10())) {
			entidadeNova.setFl_field_10(servicoFlexFields.validarFlexField("Ly_docente", "FL_FIELD_10", entidadeNova.getFl_field_10()));
		}
	}

	/**
	 * Chama a procedure s_valida_obrig_dadosdoc, que indica se o CPF e a data de
	 * admissão são obrigatórios ("S").
	 * 
	 * @param validaDadosObrigatoriosDocenteTD
	 */
	@EP(substitui = true)
	private ValidaDadosObrigatoriosDocenteTD epValidaCpf(ValidaDadosObrigatoriosDocenteTD validaDadosObrigatoriosDocenteTD) {

		// A null argument is replaced by a fresh TD, so the caller always gets a non-null object
		// back.
		if (validaDadosObrigatoriosDocenteTD == null) {
			validaDadosObrigatoriosDocenteTD = new ValidaDadosObrigatoriosDocenteTD();
		}

		// The input flags go into the procedure params, execute runs s_valida_obrig_dadosdoc
		// through the repository, and the params' output values are copied back over the TD's
		// flags.
		S_valida_obrig_dadosdoc.Params paramsValidaObrigDadosDoc = new S_valida_obrig_dadosdoc.Params();
		paramsValidaObrigDadosDoc.setP_valida_cpf(validaDadosObrigatoriosDocenteTD.getValida_cpf());
		paramsValidaObrigDadosDoc.setP_valida_dt_admissao(validaDadosObrigatoriosDocenteTD.getValida_dt_admissao());
		S_valida_obrig_dadosdoc.execute(getRepositorio(), paramsValidaObrigDadosDoc);

		validaDadosObrigatoriosDocenteTD.setValida_cpf(paramsValidaObrigDadosDoc.getP_valida_cpf());
		validaDadosObrigatoriosDocenteTD.setValida_dt_admissao(paramsValidaObrigDadosDoc.getP_valida_dt_admissao());

		return validaDadosObrigatoriosDocenteTD;
	}

	/**
	 * Preenche dados da pessoa.
	 * 
	 * @param pessoa
	 * @param entidadeNova
	 * @return
	 */
	private Ly_pessoa preencherDadosPessoa(Ly_pessoa pessoa, Ly_docente entidadeNova) {
		// Copies docente fields into the Ly_pessoa passed in and returns that same object. Nome,
		// endereço, número, município and CEP are copied as they are. autoriza_envio_mail and
		// divida_biblio are set to 'N' every time, including when an existing pessoa is updated.
		pessoa.setNome_compl(entidadeNova.getNome_compl());
		pessoa.setEndereco(entidadeNova.getEndereco());
		pessoa.setEnd_num(entidadeNova.getEnd_num());
		pessoa.setEnd_municipio(entidadeNova.getMunicipio());
		pessoa.setCep(entidadeNova.getCep());
		pessoa.setAutoriza_envio_mail("N");
		pessoa.setDivida_biblio("N");

		// Each remaining field is copied when filled and set to null otherwise, so an empty
		// docente field clears the pessoa's value instead of keeping it. For example, a docente
		// with no celular wipes the pessoa's celular.
		if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_abrev())) {
			pessoa.setNome_abrev(entidadeNova.getNome_abrev());
		} else {
			pessoa.setNome_abrev(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc())) {
			pessoa.setDt_nasc(entidadeNova.getDt_nasc());
		} else {
			pessoa.setDt_nasc(null);
		}

		if (!Validacoes.ehNullOuVazio(entidadeNova.getSexo())) {
			pessoa.setSexo(entidadeNova.getSexo());
		} else {
			pessoa.setSexo(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEst_civil())) {
			pessoa.setEst_civil(entidadeNova.getEst_civil());
		} else {
			pessoa.setEst_civil(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEnd_compl())) {
			pessoa.setEnd_compl(entidadeNova.getEnd_compl());
		} else {
			pessoa.setEnd_compl(null);
		}

		if (!Validacoes.ehNullOuVazio(entidadeNova.getBairro())) {
			pessoa.setBairro(entidadeNova.getBairro());
		} else {
			pessoa.setBairro(null);
		}

		// The docente's pais_res fills the pessoa's pais_nasc.
		if (!Validacoes.ehNullOuVazio(entidadeNova.getPais_res())) {
			pessoa.setPais_nasc(entidadeNova.getPais_res());
		} else {
			pessoa.setPais_nasc(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFone())) {
			pessoa.setFone(entidadeNova.getFone());
		} else {
			pessoa.setFone(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_empresa())) {
			pessoa.setNome_empresa(entidadeNova.getNome_empresa());
		} else {
			pessoa.setNome_empresa(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom())) {
			pessoa.setEndcom(entidadeNova.getEndcom());
		} else {
			pessoa.setEndcom(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_num())) {
			pessoa.setEndcom_num(entidadeNova.getEndcom_num());
		} else {
			pessoa.setEndcom_num(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_compl())) {
			pessoa.setEndcom_compl(entidadeNova.getEndcom_compl());
		} else {
			pessoa.setEndcom_compl(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_bairro())) {
			pessoa.setEndcom_bairro(entidadeNova.getEndcom_bairro());
		} else {
			pessoa.setEndcom_bairro(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_pais())) {
			pessoa.setEndcom_pais(entidadeNova.getEndcom_pais());
		} else {
			pessoa.setEndcom_pais(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_municipio())) {
			pessoa.setEndcom_municipio(entidadeNova.getEndcom_municipio());
		} else {
			pessoa.setEndcom_municipio(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_cep())) {
			pessoa.setEndcom_cep(entidadeNova.getEndcom_cep());
		} else {
			pessoa.setEndcom_cep(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFone_com())) {
			pessoa.setFone_com(entidadeNova.getFone_com());
		} else {
			pessoa.setFone_com(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFax_res())) {
			pessoa.setFax_res(entidadeNova.getFax_res());
		} else {
			pessoa.setFax_res(null);
		}

		if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_num())) {
			pessoa.setRg_num(entidadeNova.getRg_num());
		} else {
			pessoa.setRg_num(null);
		}

		if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_tipo())) {
			pessoa.setRg_tipo(entidadeNova.getRg_tipo());
		} else {
			pessoa.setRg_tipo(null);
		}

		if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_emissor())) {
			pessoa.setRg_emissor(entidadeNova.getRg_emissor());
		} else {
			pessoa.setRg_emissor(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_uf())) {
			pessoa.setRg_uf(entidadeNova.getRg_uf());
		} else {
			pessoa.setRg_uf(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp())) {
			pessoa.setRg_dtexp(entidadeNova.getRg_dtexp());
		} else {
			pessoa.setRg_dtexp(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf())) {
			pessoa.setCpf(entidadeNova.getCpf());
		} else {
			pessoa.setCpf(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getCprof_num())) {
			pessoa.setCprof_num(entidadeNova.getCprof_num());
		} else {
			pessoa.setCprof_num(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getCprof_serie())) {
			pessoa.setCprof_serie(entidadeNova.getCprof_serie());
		} else {
			pessoa.setCprof_serie(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getCprof_uf())) {
			pessoa.setCprof_uf(entidadeNova.getCprof_uf());
		} else {
			pessoa.setCprof_uf(null);
		}
		// cprof_dataexp on the docente maps to cprof_dtexp on the pessoa.
		if (!Validacoes.ehNullOuVazio(entidadeNova.getCprof_dataexp())) {
			pessoa.setCprof_dtexp(entidadeNova.getCprof_dataexp());
		} else {
			pessoa.setCprof_dtexp(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail())) {
			pessoa.setE_mail(entidadeNova.getE_mail());
		} else {
			pessoa.setE_mail(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getMailbox())) {
			pessoa.setMailbox(entidadeNova.getMailbox());
		} else {
			pessoa.setMailbox(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getObs())) {
			pessoa.setObs(entidadeNova.getObs());
		} else {
			pessoa.setObs(null);
		}

		if (!Validacoes.ehNullOuVazio(entidadeNova.getCelular())) {
			pessoa.setCelular(entidadeNova.getCelular());
		} else {
			pessoa.setCelular(null);
		}
		// The docente's depto is stored as the pessoa's depto_com.
		if (!Validacoes.ehNullOuVazio(entidadeNova.getDepto())) {
			pessoa.setDepto_com(entidadeNova.getDepto());
		} else {
			pessoa.setDepto_com(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getWinusuario())) {
			pessoa.setWinusuario(entidadeNova.getWinusuario());
		} else {
			pessoa.setWinusuario(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_abrev())) {
			pessoa.setNome_abrev(entidadeNova.getNome_abrev());
		} else {
			pessoa.setNome_abrev(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_empresa())) {
			pessoa.setNome_empresa(entidadeNova.getNome_empresa());
		} else {
			pessoa.setNome_empresa(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom())) {
			pessoa.setEndcom(entidadeNova.getEndcom());
		} else {
			pessoa.setEndcom(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_num())) {
			pessoa.setEndcom_num(entidadeNova.getEndcom_num());
		} else {
			pessoa.setEndcom_num(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_compl())) {
			pessoa.setEndcom_compl(entidadeNova.getEndcom_compl());
		} else {
			pessoa.setEndcom_compl(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_municipio())) {
			pessoa.setEndcom_municipio(entidadeNova.getEndcom_municipio());
		} else {
			pessoa.setEndcom_municipio(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_bairro())) {
			pessoa.setEndcom_bairro(entidadeNova.getEndcom_bairro());
		} else {
			pessoa.setEndcom_bairro(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_cep())) {
			pessoa.setEndcom_cep(entidadeNova.getEndcom_cep());
		} else {
			pessoa.setEndcom_cep(null);
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getEndcom_pais())) {
			pessoa.setEndcom_pais(entidadeNova.getEndcom_pais());
		} else {
			pessoa.setEndcom_pais(null);
		}
		// nome_social follows the same copy-or-clear rule and is the last field set before the
		// filled object is returned.
		if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_social())) {
			pessoa.setNome_social(entidadeNova.getNome_social());
		} else {
			pessoa.setNome_social(null);
		}

		return pessoa;
	}

}
