/*
 * Validates, stores and queries vestibular candidates in LY_CANDIDATO by overriding the base DAO
 * hooks preOperacao, validarOperacao and posOperacao, each of which branches on the OperacaoDAO
 * value it receives. For an insert or alteration, validarOperacao fills defaults and a candidate
 * code and runs several layers of checks. Those checks draw on the concurso row, the
 * ObrigatoriosTD flags, the S_valida_obrig_dadoscad flags and the A_valida_ly_candidato procedure.
 * It then recomputes the Prospecto, Inscrito or Confirmado situation from documents, exemption and
 * boleto payment, and can copy personal data onto the linked Ly_pessoa. A removal is refused while
 * grades, evaluator rows, a student record or extra-option convocations depend on the candidate.
 * The other public methods build SQL with optional filters for listings and counts, and
 * replicaCandidato copies eligible candidates of a continuous concurso into one of its partial
 * concursos through incluir.
 */
package techne.lyceum.nucleo.rn;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.LyceumGlobal;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.Uf;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.hades.nucleo.rn.servicos.TabelaON;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_pessoa_candidato_obrig;
import techne.lyceum.data.storedprocedures.S_valida_obrig_dadoscad;
import techne.lyceum.nucleo.constantes.Sexo;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.constantes.SituacaoCandidato;
import techne.lyceum.nucleo.constantes.SituacaoConcurso;
import techne.lyceum.nucleo.constantes.SituacaoEstadoCivil;
import techne.lyceum.nucleo.ep.ValidacaoEPs;
import techne.lyceum.nucleo.ep.td.ObrigatoriosTD;
import techne.lyceum.nucleo.modelo.Area;
import techne.lyceum.nucleo.modelo.AreaConcurso;
import techne.lyceum.nucleo.modelo.AreaConcursoId;
import techne.lyceum.nucleo.modelo.Colaborador;
import techne.lyceum.nucleo.modelo.ColaboradorVest;
import techne.lyceum.nucleo.modelo.ColaboradorVestId;
import techne.lyceum.nucleo.modelo.DetalhamentoCred;
import techne.lyceum.nucleo.modelo.LinguaVest;
import techne.lyceum.nucleo.modelo.TipoIngresso;
import techne.lyceum.nucleo.rn.dao.ServicoCandidatoDAOBase;
import techne.lyceum.nucleo.rn.servicos.HadesON;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_colaborador_vest;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_continuo;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.StringUtil;
import techne.lyceum.util.Validacoes;
import techne.lyceum.data.storedprocedures.A_valida_ly_candidato;
import techne.lyceum.util.FuncoesParser;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import java.util.ArrayList;

/**
 * Candidate persistence service. Validation is delegated to the A_valida_ly_candidato stored
 * procedure, and a questionnaire application is generated after insertion. The private queries all
 * use named parameters bound through a map.
 *
 * Candidate queries and updates. Contest and person lookups go through the injected DAOs.
 */
@Service("servicoCandidatoDAO")
public class ServicoCandidatoDAOImpl extends ServicoCandidatoDAOBase implements ServicoCandidatoDAO
{
	/**
	 * servicoConcurso answers single-flag questions about a concurso (simulated, minimum age,
	 * agendado, exige local de prova, treineiro, conclusion year, situation) inside the first
	 * validation layers. servicoConcursoDAO returns the whole Ly_concurso row, which the later
	 * layers and the alteration block read field by field.
	 */
	@Autowired ValidacaoEPs validacaoEPs;
	@Autowired ServicoData servicoData;
	@Autowired ServicoConcurso servicoConcurso;
	@Autowired ServicoTabelaItem servicoTabelaItem;
	@Autowired ServicoNumeracao servicoNumeracao;
	@Autowired ServicoConcursoDAO servicoConcursoDAO;
	@Autowired ServicoSalaVestDAO servicoSalaVestDAO;
	@Autowired ServicoAlunoDAO servicoAlunoDAO;
	@Autowired ServicoInstituicao servicoInstituicao;
	@Autowired TabelaON tabelaON;
	@Autowired ServicoHades servicoHades;
	@Autowired ServicoDocente servicoDocente;
	@Autowired ServicoColaboradorVestDAO servicoColaboradorVestDAO;
	@Autowired ServicoPessoaDAO servicoPessoaDAO;
	@Autowired ServicoConcursoContinuoDAO servicoConcursoContinuoDAO;
	@Autowired ServicoConvocadosExtraOpcaoDAO servicoConvocadosExtraOpcaoDAO;
	/**
	 * Used only in the ALTERACAO branch of validarOperacao, to ask whether the current user may
	 * register or remove a boleto payment.
	 */
	@Autowired private HadesON hadesON;
	/**
	 * Used only by posOperacao, after an insertion.
	 */
	@Autowired private ServicoAvaliacaoInstitucional servicoAvaliacaoInstitucional;
	
	/**
	 * validarOperacao keeps its own local copy of this indicator, set from the concurso's
	 * simulated indicator on every insert or alteration, then read later
	 * in the same call to choose how the candidate code is set and to skip the non-simulated
	 * checks. A null value skips those checks as well, because they are guarded with "ehSimulado
	 * != null && !ehSimulado".
	 */
	private Boolean ehSimulado = false;
	/**
	 * Obtém o curso de vestibular da opção de ordem informada do candidato no concurso.
	 * 
	 * @param codConcurso
	 * @param codCandidato
	 * @param ordem
	 * @return o curso de vestibular, ou null se a opção não existir
	 */
	@Override
	public String obterCursoVestDoCandidato(String codConcurso, String codCandidato, Short ordem)
	{
		String sql = "SELECT CURSO_VEST as curso_vest FROM LY_OPCOES_VEST WHERE CONCURSO = :codConcurso AND CANDIDATO = :codCandidato                               AND ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("ordem", ordem);
		// The filter on concurso, candidate and option order selects a single option row. When the
		// lookup yields null the method returns null rather than throwing.
		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		return resultadoMap == null ? null : resultadoMap.getString("curso_vest");
	}
	
	
	
	/**
	 * Validation and normalisation hook for all three operations. It changes entidadeNova in place
	 * and throws LyceumException at the first rule broken. For INSERCAO entidadeVelha may be null,
	 * as the CPF and RG checks allow for, while ALTERACAO dereferences both entities and REMOCAO
	 * reads only entidadeVelha. The shared insert/alteration part runs in layers: ObrigatoriosTD
	 * flags, two blocks skipped for simulated concursos, room and concurso-row rules, the
	 * A_valida_ly_candidato procedure, situation and date defaults, and then rules switched on by
	 * S_valida_obrig_dadoscad. After that come the alteration rules on payments and situation, the
	 * insert tail, and the removal dependency checks.
	 */
	@Override
	protected void validarOperacao(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao)
	{
		Boolean ehSimulado = false;
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			// The concurso code must be present before it can key the simulated-indicator lookup
			// on the next line.
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			// A null answer leaves ehSimulado null, so Boolean.TRUE.equals and
			// Boolean.FALSE.equals below are both false. For such a concurso a supplied candidate
			// code is kept without the uniqueness lookup, and both non-simulated validation blocks
			// are skipped.
			ehSimulado = servicoConcurso.obterIndicadorSimuladoDoConcurso(entidadeNova.getConcurso());
		}
		if (operacao.equals(OperacaoDAO.INSERCAO))
		{
			// On insert, a supplied original selection mode is overwritten by the current mode
			// when both are filled: orig "A" with modo "B" ends as orig "B". When orig is empty,
			// the copy near the end of the shared block fills it instead.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao_orig())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao()))
			{
				entidadeNova.setModo_selecao_orig(entidadeNova.getModo_selecao());
			}
			
			// Empty S/N indicators get their defaults before validation. This matters because the
			// non-simulated block later requires curso_superior, fumante and inscr_internet and
			// runs them through validarCampoSimNao, so an insert that omits them still passes.
			// canhoto gets no default here and must be supplied.
			if (Validacoes.ehNullOuVazio(entidadeNova.getCpf_proprio()))
			{
				entidadeNova.setCpf_proprio("S");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getDoc_entregue()))
			{
				entidadeNova.setDoc_entregue("N");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getIsento()))
			{
				entidadeNova.setIsento("N");
			}
			// Both countries default to "Brasil". Because the later RG rules compare pais_nasc
			// with "BRASIL" ignoring case, a candidate who gives no birth country falls under the
			// RG requirements.
			if (Validacoes.ehNullOuVazio(entidadeNova.getEnd_pais()))
			{
				entidadeNova.setEnd_pais("Brasil");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getCurso_superior()))
			{
				entidadeNova.setCurso_superior("N");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getInscr_internet()))
			{
				entidadeNova.setInscr_internet("N");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getFumante()))
			{
				entidadeNova.setFumante("N");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()))
			{
				entidadeNova.setPais_nasc("Brasil");
			}
			// The candidate code is chosen in order. A simulated concurso with an aluno takes the
			// aluno code. Otherwise an empty code is generated from the concurso numbering.
			// Otherwise a supplied code is checked for uniqueness, but only when the concurso is
			// known to be non-simulated; a simulated concurso without aluno keeps the supplied
			// code unchecked.
			if (Boolean.TRUE.equals(ehSimulado) && !Validacoes.ehNullOuVazio(entidadeNova.getAluno()))
			{
				entidadeNova.setCandidato(entidadeNova.getAluno());
			}
			else if (Validacoes.ehNullOuVazio(entidadeNova.getCandidato()))
			{
				// Generation runs before any of the checks that follow, so the concurso counter or
				// numbering service is advanced even for a candidate rejected further down, unless
				// an enclosing transaction undoes it.
				String codCandidatoGerado = geraCodCandidato(entidadeNova.getConcurso(),
					entidadeNova.getLocal_inscricao());
				entidadeNova.setCandidato(codCandidatoGerado);
			}
			else if (Boolean.FALSE.equals(ehSimulado))
			{
				// The lookup filters by candidate code alone, so the code must be unused across
				// every concurso, not only the current one.
				validCandFornecidoExcecaoComTrue(entidadeNova.getCandidato());
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getSenha_web()))
			{
				// Only an empty password is replaced; a supplied senha_web is kept as given.
				entidadeNova.setSenha_web(LyceumGlobal.randomPassword(null));
			}
			if(Validacoes.ehNullOuVazio(entidadeNova.getBoleto_pago()))
			{
				entidadeNova.setBoleto_pago("N");
			}
			// The linked person is synchronised before any of the checks below run, so the person
			// update is issued even when a later check throws.
			if(entidadeNova.getPessoa() != null)
            {
                alteraPessoaCandidato(entidadeNova);
            }
			
		}
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			// Checked again here because an insert may have received its candidate code only in
			// the branch above.
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCandidato(), "Candidato");

			// The procedure receives the candidate and concurso codes; its params object is not
			// read afterwards, so its only visible effect is whatever the procedure itself does or
			// raises.
			S_pessoa_candidato_obrig.Params parametrosPessoaCandidatoObrig = new S_pessoa_candidato_obrig.Params();
			parametrosPessoaCandidatoObrig.setCandidato(entidadeNova.getCandidato());
			parametrosPessoaCandidatoObrig.setConcurso(entidadeNova.getConcurso());
			S_pessoa_candidato_obrig.execute(getRepositorio(), parametrosPessoaCandidatoObrig);
			// Loaded once and reused by the later layers. getStatus and getExige_necesp are called
			// on it without a null check, so the concurso row must exist.
			Ly_concurso ly_concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());

			// The student is loaded only when an aluno code is informed. It is read later only for
			// concursos of type "Interno Instituição".
			Ly_aluno ly_aluno = null;
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAluno()))
			{
				ly_aluno = servicoAlunoDAO.obterAluno(entidadeNova.getAluno());
			}

			// Comparisons below use today's date with the time cleared, so a date stored for today
			// at midnight is not "after" it and passes as not future.
			Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
			// These flags decide which personal fields are mandatory in the first layer. Format
			// rules such as Sexo.ehValido and validaEmail still apply to any non-null value even
			// when the field is optional.
			ObrigatoriosTD obrigatorios = validacaoEPs.validaObrigatoriedadeDadosCadastrais();

			//Validações
			if(obrigatorios.isSexoObrigatorio() && Validacoes.ehNullOuVazio(entidadeNova.getSexo()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.sexo.nao.informado"));
			}
			if(entidadeNova.getSexo() != null && !Sexo.ehValido(entidadeNova.getSexo()))
			{
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.sexo.invalido"));
			}
			if(obrigatorios.isEstadoCivilObrigatorio() && Validacoes.ehNullOuVazio(entidadeNova.getEstado_civil()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.estadoCivil.nao.informado"));
			}
			if(obrigatorios.isEmailObrigatorio() && Validacoes.ehNullOuVazio(entidadeNova.getE_mail()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.email.nao.informado"));
			}
			if(entidadeNova.getE_mail() != null && !Validacoes.validaEmail(entidadeNova.getE_mail()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.email.invalido"));
			}
			if(obrigatorios.isDataNascimentoObrigatoria() && Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.dataNascimento.nao.informado"));
			}
			// A birth date is rejected when it lies after today. When the concurso defines a
			// minimum age, the date is also converted to whole years.
			if(entidadeNova.getDt_nasc() != null)
			{
				if(entidadeNova.getDt_nasc().after(dataAtual))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.dataNascimento.futura"));
				}

				Short idadeMinima = servicoConcurso.obterIdadeMinimaDoConcurso(entidadeNova.getConcurso());
				if (idadeMinima != null)
				{
					// The difference is divided by 365 and truncated: 6569 gives 17 and 6570 gives
					// 18. With idadeMinima 18 the first is rejected and the second accepted. A
					// null minimum age skips the check.
					long idadeEmDias = DataUtil.obterDiferencaEntreDatas(entidadeNova.getDt_nasc(), dataAtual);
					Short idadeCandidato = (short) (idadeEmDias / 365);
					if(idadeCandidato < idadeMinima)
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.abaixo.idade.minima"));
					}
				}
			}
			
			// Here the expedition date is checked only when the RG is mandatory. The
			// S_valida_obrig_dadoscad layer repeats both date checks whenever a date is given.
			if (obrigatorios.isRgObrigatorio() && entidadeNova.getRg_dtexp() != null)
			{
				if(entidadeNova.getRg_dtexp().after(dataAtual))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.dataExpedicaoRg.futura"));
				}
				if(entidadeNova.getDt_nasc() != null && entidadeNova.getRg_dtexp().before(entidadeNova.getDt_nasc()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.dataExpedicaoRg.menor.que.dataNascimento"));
				}
			}

			// First block skipped for simulated concursos: nationality must exist, a candidate
			// born in Brazil must give the full RG when it is mandatory, and a non-null CPF must
			// pass validaCPF.
			if (ehSimulado != null && !ehSimulado)
			{
				if (!Validacoes.ehNullOuVazio(entidadeNova.getNacionalidade()))
				{
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("nacionalidade", entidadeNova.getNacionalidade());
					// An informed nationality must appear in the Nacionalidade table; an unknown
					// value rejects the candidate.
					boolean existeNacionalidade = getRepositorio().existeRegistroSql("SELECT 1 FROM Nacionalidade WHERE nacionalidade = :nacionalidade ", params);
					
					if(!existeNacionalidade)
					{
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nacionalidade.nao.cadastrada"));
					}
				}
				
				// RG fields are tested in a fixed order and the first missing one is reported:
				// tipo, número, emissor, UF (which must also be a Uf key), then expedition date.
				if(obrigatorios.isRgObrigatorio() &&
				   entidadeNova.getPais_nasc() != null &&
				   entidadeNova.getPais_nasc().equalsIgnoreCase("BRASIL"))
				{
					if(Validacoes.ehNullOuVazio(entidadeNova.getRg_tipo()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.tipo.nao.informado"));
					}
					if(Validacoes.ehNullOuVazio(entidadeNova.getRg_num()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.numero.nao.informado"));
					}
					if(Validacoes.ehNullOuVazio(entidadeNova.getRg_emissor()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.orgao.emissor.nao.informado"));
					}
					if(Validacoes.ehNullOuVazio(entidadeNova.getRg_uf()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.uf.nao.informado"));
					}
					if(!getRepositorio().existeId(entidadeNova.getRg_uf(), Uf.class))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.uf.nao.invalido"));
					}
					if(Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.data.expedicao.nao.informado"));
					}
				}

				if(entidadeNova.getCpf() != null && !Validacoes.validaCPF(entidadeNova.getCpf()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.cpf.invalido"));
				}
			}

			// The area rules run for simulated and non-simulated concursos alike: area required,
			// known in Area, and offered by this concurso.
			if(Validacoes.ehNullOuVazio(entidadeNova.getArea()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.area.nao.informado"));
			}
			if(!getRepositorio().existeId(entidadeNova.getArea(), Area.class))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.area.invalido"));
			}
			// AreaConcursoId pairs the area with the concurso, so an area that exists but is not
			// attached to this concurso is rejected.
			if(!getRepositorio().existeId(new AreaConcursoId(entidadeNova.getArea(), entidadeNova.getConcurso()), AreaConcurso.class))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.area.concurso.invalido"));
			}

			// Runs on alteration only and only when the area changed; getArea is known non-empty
			// from the check above. mayAlterArea throws when one of the candidate's course options
			// belongs to the new area.
			if (operacao.equals(OperacaoDAO.ALTERACAO) && !entidadeNova.getArea().equals(entidadeVelha.getArea()))
			{
				mayAlterArea(entidadeNova.getConcurso(), entidadeNova.getCandidato(), entidadeNova.getArea());
			}

			// A null language skips the check; any other value must be a LinguaVest key.
			if(entidadeNova.getLingua() != null && !getRepositorio().existeId(entidadeNova.getLingua(), LinguaVest.class))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.lingua.invalido"));
			}

			// Second block skipped for simulated concursos. Its inner group applies only when a
			// situation is set and it is neither Prospecto nor Prospecto_2, so prospects are
			// spared the exam-place, schooling, indicator and concurso-situation rules. The rules
			// after that group apply whatever the situation.
			if (ehSimulado != null && !ehSimulado)
			{
				if (entidadeNova.getSit_candidato_vest() != null &&
					!entidadeNova.getSit_candidato_vest().equals("Prospecto") &&
					!entidadeNova.getSit_candidato_vest().equals("Prospecto_2"))
				{
					// The unit must appear in LY_OUTRAS_FACULDADES with LOCAL_VEST equal to "S". A
					// unit with no row yields null there and is rejected.
					if (!Validacoes.ehNullOuVazio(entidadeNova.getUnidade()))
					{
						String localVest = obtemLocalVest(entidadeNova.getUnidade());
						if (localVest == null || !localVest.equals("S"))
						{
							throw new LyceumException(MensagemLyceum.getReplace(
									"ServicoCandidatoDAOImpl.unidade.invalida.para.realizacao.provas", entidadeNova.getUnidade()));
						}
					}
					else
					{
						// With no unit informed, the candidate is rejected only when the
						// concurso's exige-local-prova indicator is true; a null indicator passes.
						Boolean exigeLocalProva = servicoConcurso.obterIndicadorExigeLocalProvaDoConcurso(entidadeNova.getConcurso());
						if (exigeLocalProva != null && exigeLocalProva)
						{
							throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.concurso.exige.local.prova",
								entidadeNova.getConcurso()));
						}
					}
					// A conclusion year up to the current year is accepted. A later year is
					// accepted only up to the concurso's conclusion year. If the current year is N
					// and that year is N+1, then N+1 passes and N+2 fails; a null concurso year
					// accepts any future year.
					if (entidadeNova.getAnoconcl_2g() != null)
					{
						Short anoAtual = (short) DataUtil.getAno(dataAtual);
						if (entidadeNova.getAnoconcl_2g().compareTo(anoAtual) > 0) // "ano conclusão" posterior ao "ano atual"
						{
							Short anoConcurso = servicoConcurso.obterAnoConclusaoDoConcurso(entidadeNova.getConcurso());
							if (anoConcurso != null && entidadeNova.getAnoconcl_2g().compareTo(anoConcurso) > 0) // só é aceito até o "ano concurso"
							{
								throw new LyceumException(MensagemLyceum
									.getReplace("ServicoCandidatoDAOImpl.ano.conclusao.formacao.anterior.invalido", entidadeNova.getConcurso()));
							}
						}
					}
					// A trainee ("S") is rejected only when the concurso explicitly forbids
					// trainees; a null permission passes.
					if (entidadeNova.getTreineiro() != null && entidadeNova.getTreineiro().equals("S"))
					{
						Boolean permiteTreineiro = servicoConcurso.obterIndicadorPermiteTreineiroDoConcurso(entidadeNova.getConcurso());
						if (permiteTreineiro != null && !permiteTreineiro)
						{
							throw new LyceumException(MensagemLyceum
								.getReplace("ServicoCandidatoDAOImpl.concurso.nao.permite.treineiro", entidadeNova.getConcurso()));
						}
					}

					// Each indicator must be present and pass validarCampoSimNao. The insert
					// defaults supply the first three, while canhoto must come from the caller.
					Validacoes.validarCampoObrigatorio(entidadeNova.getCurso_superior(), "Indicador se o candidato possui curso superior");
					Validacoes.validarCampoSimNao(entidadeNova.getCurso_superior(), "ServicoCandidatoDAOImpl.campo.curso.superior.invalido");
					Validacoes.validarCampoObrigatorio(entidadeNova.getFumante(), "Indicador se o candidato é fumante");
					Validacoes.validarCampoSimNao(entidadeNova.getFumante(), "ServicoCandidatoDAOImpl.campo.fumante.invalido");
					Validacoes.validarCampoObrigatorio(entidadeNova.getInscr_internet(),
							"Indicador se a inscrição do candidato foi pela internet");
					Validacoes.validarCampoSimNao(entidadeNova.getInscr_internet(),
						"ServicoCandidatoDAOImpl.campo.inscricao.pela.internet.invalido");
					Validacoes.validarCampoObrigatorio(entidadeNova.getCanhoto(), "Indicador se o candidato é canhoto");
					Validacoes.validarCampoSimNao(entidadeNova.getCanhoto(), "ServicoCandidatoDAOImpl.campo.canhoto.invalido");

					// Coded fields are checked against their Tabelaitem table by name: Cor_Raca,
					// Necessidade Especial and Indicacao. An empty result list means the code is
					// unknown.
					if (!Validacoes.ehNullOuVazio(entidadeNova.getCor_raca()))
					{
						List<Tabelaitem> listaItens = servicoTabelaItem.buscarTabelaItem("Cor_Raca", entidadeNova.getCor_raca());
						if (listaItens.size() == 0)
						{
							throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.raca.invalido", entidadeNova.getCor_raca()));
						}
					}
					if (!Validacoes.ehNullOuVazio(entidadeNova.getNecessidade_especial()))
					{
						List<Tabelaitem> listaItens = servicoTabelaItem.buscarTabelaItem("Necessidade Especial",
							entidadeNova.getNecessidade_especial());
						if (listaItens.size() == 0)
						{
							throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.necessidade.especial.invalido", 
									entidadeNova.getNecessidade_especial()));
						}
					}
					
					if (!Validacoes.ehNullOuVazio(entidadeNova.getOrigem_inscricao()))
					{
						List<Tabelaitem> listaItens = servicoTabelaItem.buscarTabelaItem("Indicacao", entidadeNova.getOrigem_inscricao());
						if (listaItens.size() == 0)
						{
							throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.indicacao.invalido", 
									entidadeNova.getOrigem_inscricao()));
						}
					}
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getTipo_ingresso()) && !getRepositorio().existeId(entidadeNova.getTipo_ingresso(), 
							TipoIngresso.class))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.tipo.ingresso.invalido",
							entidadeNova.getTipo_ingresso()));
					}

					// A current grade and a conclusion year cannot both be given; the same rule is
					// enforced again in the S_valida_obrig_dadoscad layer.
					if (!Validacoes.ehNullOuVazio(entidadeNova.getSerie_cursando()) && !Validacoes.ehNullOuVazio(entidadeNova.getAnoconcl_2g()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.campo.serie.cursando.e.ano.conclusao.preenchidos"));
					}
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getIsento()))
					{
						Validacoes.validarCampoSimNao(entidadeNova.getIsento(), "ServicoCandidatoDAOImpl.campo.isento.invalido");
					}
					
					// Only Novo, Renovado and Não Renovado are accepted, ignoring case here; the
					// later layer compares case-sensitively.
					if (entidadeNova.getEtapa_situacao() != null && !entidadeNova.getEtapa_situacao().equalsIgnoreCase("Novo")
						&& !entidadeNova.getEtapa_situacao().equalsIgnoreCase("Renovado")
						&& !entidadeNova.getEtapa_situacao().equalsIgnoreCase("Não Renovado"))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.campo.etapa.situacao.invalido"));
					}

					if(!Validacoes.ehNullOuVazio(entidadeNova.getTipo_cred()) && !getRepositorio().existeId(entidadeNova.getTipo_cred(),
							DetalhamentoCred.class))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.tipo.credito.invalido",
							entidadeNova.getTipo_cred()));
					}
					
					// Any situation other than "Ativo" (ignoring case) rejects; a null situation
					// passes here, but the row status is checked strictly further down.
					String situacaoConcurso = servicoConcurso.obterSituacaoDoConcurso(entidadeNova.getConcurso());
					if (situacaoConcurso != null && !situacaoConcurso.equalsIgnoreCase("Ativo"))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.concurso.inativo", entidadeNova.getConcurso()));
					}
				}
				
				// A test time is validated only when the concurso is scheduled (agendado true).
				// Inside this branch the time is non-null, so the capacity check in validaCand is
				// the branch that runs.
				if (entidadeNova.getHorario_prova() != null)
				{
					Boolean agendado = servicoConcurso.obterIndicadorAgendadoDoConcurso(entidadeNova.getConcurso());
					if (agendado != null && agendado)
					{
						if (entidadeNova.getHorario_prova() == null)
						{
							if (entidadeNova.getSit_candidato_vest() != null && 
								(entidadeNova.getSit_candidato_vest().equals("Inscrito") || 
								entidadeNova.getSit_candidato_vest().equals("Confirmado")))
							{
								throw new LyceumException(MensagemLyceum
									.getReplace("ServicoCandidatoDAOImpl.horario.prova.nao.informado.para.concurso.com.agendamento", 
									entidadeNova.getConcurso()));
							}
						}
						else
						{
							validaCand(entidadeNova.getConcurso(), entidadeNova.getCandidato(), 
								entidadeNova.getHorario_prova());
						}
					}
				}
				// Both institution fields must name a row in LY_OUTRAS_FACULDADES; empty values
				// are skipped.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getOutra_faculdade()) && !existeOutraFaculdade(entidadeNova.getOutra_faculdade()))
				{
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.outra.faculdade.invalido",
							entidadeNova.getOutra_faculdade()));
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getInstituicao_anterior()) &&
					!existeOutraFaculdade(entidadeNova.getInstituicao_anterior()))
				{
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.instituicao.anterior.invalido",
							entidadeNova.getInstituicao_anterior()));
				}
				// Parents' education codes are both checked against the "Formação" Tabelaitem
				// table.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_pai()))
				{
					List<Tabelaitem> listaItens = servicoTabelaItem.buscarTabelaItem("Formação", entidadeNova.getFormacao_pai());
					if (listaItens.size() == 0)
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.formacao.pai.invalido",
							entidadeNova.getFormacao_pai()));
					}
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_mae()))
				{
					List<Tabelaitem> listaItens = servicoTabelaItem.buscarTabelaItem("Formação", entidadeNova.getFormacao_mae());
					if (listaItens.size() == 0)
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.formacao.mae.invalido",
							entidadeNova.getFormacao_mae()));
					}
				}

				// A collaborator must exist and also be registered for this concurso through the
				// ColaboradorVest key of concurso and collaborator.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getColaborador()))
				{
					if (!getRepositorio().existeId(entidadeNova.getColaborador(), Colaborador.class))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.colaborador.invalido",
							entidadeNova.getColaborador()));
					}
					if (!getRepositorio().existeId(new ColaboradorVestId(entidadeNova.getConcurso(), entidadeNova.getColaborador()), ColaboradorVest.class))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.colaborador.invalido.para.concurso",
							entidadeNova.getColaborador(),
							entidadeNova.getConcurso()));
					}
				}
				else if (!Validacoes.ehNullOuVazio(entidadeNova.getNr_ficha()))
				{
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.informe.colaborador.para.numero.ficha",
							entidadeNova.getColaborador(), entidadeNova.getNr_ficha()));
				}
				// An informed physical unit must be a Ly_unidade_fisica key.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getUnidade_fisica()) &&
					!getRepositorio().existeId(entidadeNova.getUnidade_fisica(), Ly_unidade_fisica.class))
				{
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.unidade.fisica.invalido",
						entidadeNova.getUnidade_fisica()));
				}
				// An interviewer code of 0 is treated like no interviewer in this block. Otherwise
				// it must be a Ly_docente key, and another candidate of the same concurso may not
				// hold the same test time with the same interviewer.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getEntrevistador()) && entidadeNova.getEntrevistador().compareTo(0L) != 0)
				{
					if (!getRepositorio().existeId(entidadeNova.getEntrevistador(), Ly_docente.class))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.entrevistador.invalido",
							entidadeNova.getEntrevistador()));
					}
					if (!Validacoes.ehNullOuVazio(entidadeNova.getHorario_prova()))
					{
						if(existeConflitoAgendamentoHorarioProvaDoCandidato(entidadeNova.getConcurso(), 
								entidadeNova.getCandidato(), entidadeNova.getHorario_prova(),
								entidadeNova.getEntrevistador()))
							{
								throw new LyceumException(MensagemLyceum.getReplace(
									"ServicoCandidatoDAOImpl.ja.existe.agendamento.para.horario.prova"));
							}
					}
				}
				// The passport may not belong to another candidate of this concurso nor, when a
				// person is linked, to another person matched by RG (and by CPF as described in
				// existePassaporteDuplicadoDoCandidato).
				if (!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()) && 
					existePassaporteDuplicadoDoCandidato(entidadeNova.getConcurso(), entidadeNova.getCandidato(), 
							entidadeNova.getPassaporte(), entidadeNova.getPessoa(), entidadeNova.getRg_num(), entidadeNova.getCpf()))
				{
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.passaporte.ja.cadastrado",
							entidadeNova.getPassaporte()));
				}
			}
			
			// Mailed documents adjust the situation when the concurso requires documents. Not sent
			// demotes Confirmado to Inscrito. Sent confirms when the candidate is exempt, has
			// paid, or the concurso uses a boleto at all.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEnviou_docs_correio()))
			{	
				if(!Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio()) && 
						Formatador.stringToBoolean(ly_concurso.getEntrega_docs()))
				{
					if(SituacaoCandidato.Confirmado.toString().equals(entidadeNova.getSit_candidato_vest()))
					{
						entidadeNova.setSit_candidato_vest(SituacaoCandidato.Inscrito.toString());
					}
				}
				else if(Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio()) &&
						Formatador.stringToBoolean(ly_concurso.getEntrega_docs()) && 
						(Formatador.stringToBoolean(entidadeNova.getIsento()) || Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) || 
								Formatador.stringToBoolean(ly_concurso.getTem_boleto())))
				{
					entidadeNova.setSit_candidato_vest(SituacaoCandidato.Confirmado.toString());
				}
			}
			
			
			// The CPF is checked only when new or changed. On insert entidadeVelha may be null and
			// is compared as "", so any non-empty CPF is checked.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getCpf()) && 
					!entidadeNova.getCpf().equals(entidadeVelha == null ? "" : entidadeVelha.getCpf()))
			{
				// An entity attribute PERMITE_DUPLICIDADE_CPF read as true switches the duplicate
				// check off for this call.
				boolean permiteDuplicidadeCpf = Formatador.stringToBoolean(entidadeNova.getString("PERMITE_DUPLICIDADE_CPF"));
				if(!permiteDuplicidadeCpf && !Validacoes.ehNullOuVazio(entidadeNova.getCpf()))
				{
					String sql = "Select \r\n" + 
							"  candidato\r\n" + 
							"  ,nome_compl \r\n" + 
							"from \r\n" + 
							"  LY_CANDIDATO \r\n" + 
							"where\r\n" + 
							"  CPF = :cpf \r\n" + 
							"  and CONCURSO = :concurso";
					
					Map<String, Object> parameters = new HashMap<>();
					parameters.put("cpf", entidadeNova.getCpf());
					parameters.put("concurso", entidadeNova.getConcurso());
					
					// On alteration the candidate's own row is excluded, so saving an unchanged
					// record does not collide with itself.
					if(operacao.equals(OperacaoDAO.ALTERACAO))
					{
						sql += " AND CANDIDATO <> :candidato ";
						parameters.put("candidato", entidadeNova.getCandidato());
					}
					
					DataMap cpf = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
					if (!Validacoes.ehNullOuVazio(cpf))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.candidato.ja.cadastrado.cpf",
								entidadeNova.getCpf()));
					}
				}
			}

			// The RG duplicate check runs only when the number changed and a CPF is also present;
			// a candidate with RG but no CPF is not checked here. PERMITE_DUPLICIDADE_RG switches
			// it off the same way.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getRg_num()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getCpf()) && 
					!entidadeNova.getRg_num().equals(entidadeVelha == null ? "" : entidadeVelha.getRg_num()))
			{
				boolean permiteDuplicidadeRg = Formatador.stringToBoolean(entidadeNova.getString("PERMITE_DUPLICIDADE_RG"));
				if(!permiteDuplicidadeRg && !Validacoes.ehNullOuVazio(entidadeNova.getRg_num()))
				{
					String sql = "Select \r\n" + 
							"  candidato\r\n" + 
							"  ,nome_compl \r\n" + 
							"from \r\n" + 
							"  LY_CANDIDATO\r\n" + 
							"where \r\n" + 
							"  RG_NUM = :rg\r\n" + 
							"  and CONCURSO = :concurso";
					
					Map<String, Object> parameters = new HashMap<>();
					parameters.put("rg", entidadeNova.getRg_num());
					parameters.put("concurso", entidadeNova.getConcurso());
					
					if(operacao.equals(OperacaoDAO.ALTERACAO))
					{
						sql += " AND CANDIDATO <> :candidato ";
						parameters.put("candidato", entidadeNova.getCandidato());
					}
					
					DataMap rg = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
					if (!Validacoes.ehNullOuVazio(rg))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.candidato.ja.cadastrado.rg",
								entidadeNova.getRg_num()));
					}
				}
			}
			
			// Rule for Confirmado, evaluated only when situation, mailed-documents and paid flags
			// are all non-empty. Confirmado is refused when required documents were not mailed, or
			// when the concurso uses a boleto and the candidate is neither exempt nor paid. For
			// example entrega_docs "S" with enviou_docs_correio "N" rejects.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getSit_candidato_vest()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getEnviou_docs_correio()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getBoleto_pago()))
			{
			if(entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Confirmado.toString()) &&  
					((Formatador.stringToBoolean(ly_concurso.getEntrega_docs()) && 
							!Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio()))
					|| (Formatador.stringToBoolean(ly_concurso.getTem_boleto()) && 
							!Formatador.stringToBoolean(entidadeNova.getIsento()) && 
							!Formatador.stringToBoolean(entidadeNova.getBoleto_pago()))))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.candidato.nao.enviou.documento.pagou.boleto.nao.confirmado"));
				}
			}
		
			if(!Validacoes.ehNullOuVazio(entidadeNova.getSala()) && !Validacoes.ehNullOuVazio(entidadeNova.getUnidade()))
			{
				// Room capacity check. A capacity that is null or 0 disables it. The count covers
				// other candidates already in the same sala and unidade of the concurso, and this one
				// is added. With capacity 30 and 30 already counted, 31 > 30 is rejected.
				Integer numeroAlunoSala = servicoSalaVestDAO.obterNumeroAlunoSala(entidadeNova.getConcurso(), entidadeNova.getSala(), 
							entidadeNova.getUnidade());
				
				// A null or zero capacity from obterNumeroAlunoSala disables the room limit.
				if(!Validacoes.ehNullOuVazioOuNullString(numeroAlunoSala) && numeroAlunoSala > 0)
				{
					String sql = "SELECT\r\n" + 
							"  COUNT(*) AS NUM_CANDIDATOS \r\n" + 
							"FROM \r\n" + 
							"  LY_CANDIDATO\r\n" + 
							"WHERE\r\n" + 
							"  CONCURSO = :concurso\r\n" + 
							"  AND SALA = :sala\r\n" + 
							"  AND CANDIDATO <> :candidato\r\n";
				
					Map<String, Object> parameters = new HashMap<>();
					parameters.put("concurso", entidadeNova.getConcurso());
					parameters.put("sala", entidadeNova.getSala());
					parameters.put("candidato", entidadeNova.getCandidato());
					
					// The enclosing condition already requires a unit, so this filter is always
					// appended in practice.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getUnidade()))
					{
						sql += "  AND UNIDADE = :unidade";
						parameters.put("unidade", entidadeNova.getUnidade());
					}
					
					DataMap numeroCadidatos = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
					// COUNT(*) always yields one row, so the result map is read without a null
					// check.
					if (numeroCadidatos.getInteger("NUM_CANDIDATOS") + 1 > numeroAlunoSala)
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.nao.ha.vagas.na.sala.selecionada"));
					}
				}
			}
			
			// The concurso row status must equal "Ativo" exactly; this also covers simulated
			// concursos, which skipped the earlier situation check.
			if(!ly_concurso.getStatus().equals(SituacaoConcurso.Ativo.toString()))
			{
				throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.concurso.inativo", entidadeNova.getConcurso()));
			}
			
			// EXIGE_NECESP is read without a null check, so the concurso row must carry it. "S"
			// (ignoring case) makes a special-need code mandatory.
			if(ly_concurso.getExige_necesp().equalsIgnoreCase("S") && Validacoes.ehNullOuVazio(entidadeNova.getNecessidade_especial()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.configurado.exigir.preenchimento.tipo.necessidade"));
			}
			
			// A concurso that uses ENEM in the vestibular needs a selection mode.
			if(Formatador.stringToBoolean(ly_concurso.getUtiliza_enem_vestib()) && Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.necessario.fornecer.modo.selecao"));
			}
			
			// The procedure sees the situation exactly as supplied, possibly empty, because the
			// defaults for situation and dates are applied only after it.
			executaEPA_Valida_ly_candidato(entidadeNova);
			
			// On alteration, a change into Prospecto stamps the prospect date with the current
			// date and time; entering any other situation leaves it alone.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSit_candidato_vest())
					&& !Validacoes.ehNullOuVazio(entidadeVelha)
					&& !entidadeNova.getSit_candidato_vest().equals(entidadeVelha.getSit_candidato_vest())
					&& entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Prospecto.toString()))
			{
				entidadeNova.setDt_prospecto(new Date());
			}
			
			// An empty situation becomes Prospecto with a prospect date when the concurso has
			// pre-registration ("S", ignoring case), and Inscrito without one otherwise.
			if(Validacoes.ehNullOuVazio(entidadeNova.getSit_candidato_vest()))
			{
				if (!Validacoes.ehNullOuVazio(ly_concurso.getTem_pre_inscricao()) && 
						ly_concurso.getTem_pre_inscricao().equalsIgnoreCase("S"))
				{
					entidadeNova.setSit_candidato_vest(SituacaoCandidato.Prospecto.toString());
					entidadeNova.setDt_prospecto(new Date());
				}
				else
				{
					entidadeNova.setSit_candidato_vest(SituacaoCandidato.Inscrito.toString());
					entidadeNova.setDt_prospecto(null);
				}
			}
			// A registration date is kept when already set, or stamped now, for Inscrito and
			// Confirmado. It is cleared for any other situation.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSit_candidato_vest()))
			{
				if (entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Confirmado.toString())
						|| entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Inscrito.toString()))
				{
					if (Validacoes.ehNullOuVazio(entidadeNova.getDt_inscricao()))
					{
						entidadeNova.setDt_inscricao(new Date());
					}
				}
				else
				{
					entidadeNova.setDt_inscricao(null);
				}
			}
			else
			{
				entidadeNova.setDt_inscricao(null);
			}

			// A paid Inscrito candidate is promoted to Confirmado when the concurso needs no
			// documents or the documents were mailed. The situation is non-null here because the
			// defaults above filled it. With entrega_docs "N" and boleto_pago "S" the result is
			// Confirmado.
			if (Formatador.stringToBoolean(entidadeNova.getBoleto_pago())
					&& entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Inscrito.toString())
					&& (!Formatador.stringToBoolean(ly_concurso.getEntrega_docs())
							|| (Formatador.stringToBoolean(ly_concurso.getEntrega_docs())
									&& Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio()))))
			{
				entidadeNova.setSit_candidato_vest(SituacaoCandidato.Confirmado.toString());
			}

			// The procedure is called with an empty params object and fills the p_valida_* flags
			// read below; each rule applies only when its flag is "S".
			S_valida_obrig_dadoscad.Params parametrosDadosObrigatorios = new S_valida_obrig_dadoscad.Params();
			S_valida_obrig_dadoscad.execute(getRepositorio(), parametrosDadosObrigatorios);

			if(!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios))
			{
				if(!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios.getP_valida_sexo())
						&& parametrosDadosObrigatorios.getP_valida_sexo().equalsIgnoreCase("S"))
				{
					Validacoes.validarCampoObrigatorio(entidadeNova.getSexo(), "Sexo");
				}
				// Once a sex is given, only F or M pass here, whichever flag is set.
				if(!Validacoes.ehNullOuVazio(entidadeNova.getSexo()))
				{
					if(!entidadeNova.getSexo().equalsIgnoreCase("F") && !entidadeNova.getSexo().equalsIgnoreCase("M"))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.valor.invalido.sexo.candidato"));
					}
				}

				// The marital status must equal the string form of one of the listed
				// SituacaoEstadoCivil constants; an empty value is also rejected when the flag is
				// on.
				if(!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios.getP_valida_est_civil())
						&& parametrosDadosObrigatorios.getP_valida_est_civil().equalsIgnoreCase("S"))
				{
					if(Validacoes.ehNullOuVazio(entidadeNova.getEstado_civil()) || 
							!(entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Casado.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Divorciado.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Marital.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Separado.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Separado.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.SeparadoConsensualmente.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Solteiro.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.UniaoEstavel.toString()) ||
							entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Viuvo.toString())))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.valor.invalido.estado.civil"));
					}
				}

				// With the flag on, the e-mail is both required and run through validaEmail.
				if(!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios.getP_valida_email())
						&& parametrosDadosObrigatorios.getP_valida_email().equalsIgnoreCase("S"))
				{
					Validacoes.validarCampoObrigatorio(entidadeNova.getE_mail(), "E-mail");

					boolean validoEmail = Validacoes.validaEmail(entidadeNova.getE_mail());
					if (!validoEmail)
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.email.invalidoEmail inválido."));
					}
				}

				// With the flag on, the birth date is required and compared against the current
				// instant, not today's date. The age comes from DataUtil.diffDateYear cast to int
				// and is compared with the concurso row's idade_minima.
				if(!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios.getP_valida_dt_nasc())
						&& parametrosDadosObrigatorios.getP_valida_dt_nasc().equalsIgnoreCase("S"))
				{
					Validacoes.validarCampoObrigatorio(entidadeNova.getDt_nasc(), "Data de nascimento");
					if(entidadeNova.getDt_nasc().after(new Date()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.data.nascimento.invalida.data.futura"));
					}
					if (!Validacoes.ehNullOuVazio(ly_concurso.getIdade_minima()))
					{
						int old = (int) DataUtil.diffDateYear(entidadeNova.getDt_nasc(), new Date());
						if (old < ly_concurso.getIdade_minima())
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.candidato.abaixo.idade.minima"));
						}
					}
				}
				// Expedition-date rules run whenever a date is present: not before birth, not in
				// the future.
				if(!Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp()))
				{
					if(entidadeNova.getDt_nasc() != null && entidadeNova.getRg_dtexp().before(entidadeNova.getDt_nasc()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.data.expedicao.identidade.anterior.nascimento.aluno"));
					}
					if(entidadeNova.getRg_dtexp().after(new Date()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.data.expedicao.invalida.data.futura"));
					}
				}

				// A concurso of type "Interno Instituição" accepts only an informed student whose
				// situation is Ativo; both failures share one message.
				if(!Validacoes.ehNullOuVazio(ly_concurso.getTipo_concurso()) && 
						ly_concurso.getTipo_concurso().equals("Interno Instituição"))
				{
					if(Validacoes.ehNullOuVazio(ly_aluno))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.so.sao.permitidos.alunos.ativos"));
					}
					else if(!ly_aluno.getSit_aluno().equals(SituacaoAluno.Ativo.toString()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.so.sao.permitidos.alunos.ativos"));
					}
				}
				
				// Keyed on the concurso row's simulado field rather than the ehSimulado local, so
				// a row with an empty simulado value skips this group.
				if(!Validacoes.ehNullOuVazio(ly_concurso.getSimulado()) && !ly_concurso.getSimulado().equalsIgnoreCase("S"))
				{
					Validacoes.validarCampoObrigatorio(entidadeNova.getPais_nasc(), "País de nascimento");
					Validacoes.validarCampoObrigatorio(entidadeNova.getNacionalidade(), "Nacionalidade");
					
					if(Validacoes.ehNullOuVazio(tabelaON.listarNacionalidades(entidadeNova.getNacionalidade(), null)))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.nacionalidade.nao.cadastrada"));
					}

					// With the RG flag on and birth country "BRASIL", the else-if chain reports
					// the first missing RG field, and the UF must be a Uf key.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()) && 
							entidadeNova.getPais_nasc().equalsIgnoreCase("BRASIL") && 
							!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios.getP_valida_rg()) && 
							parametrosDadosObrigatorios.getP_valida_rg().equalsIgnoreCase("S"))
					{
						if(Validacoes.ehNullOuVazio(entidadeNova.getRg_tipo()))
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.fornecer.tipo.documento.identificacao.obrigatorio.nacionalidade.brasileira"));
						}
						else if(Validacoes.ehNullOuVazio(entidadeNova.getRg_num()))
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.fornecer.numero.documento.candidato.nacionalidade.braseileira"));
						}
						else if(Validacoes.ehNullOuVazio(entidadeNova.getRg_emissor()))
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.fornecer.orgao.emissor.documento.candidato.nacionalidade.braseileira"));
						}
						else if(Validacoes.ehNullOuVazio(entidadeNova.getRg_uf()))
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.uf.nao.informado"));
						}
						else if(!getRepositorio().existeId(entidadeNova.getRg_uf(), Uf.class))
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.rg.uf.nao.invalido"));
						}
					}

					if(entidadeNova.getCpf() != null && !Validacoes.validaCPF(entidadeNova.getCpf()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.cpf.invalido"));
					}

					// For situations other than the two prospect values: an informed unit must be
					// a test location, otherwise the concurso may require one.
					if (!Validacoes.ehNullOuVazio(entidadeNova.getSit_candidato_vest())
							&& !entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Prospecto.toString())
							&& !entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Prospecto_2.toString()))
					{
						if(!Validacoes.ehNullOuVazio(entidadeNova.getUnidade()))
						{
							String sqlOutrasFaculdades = "Select Local_Vest from ly_OUTRAS_FACULDADES where OUTRA_FACULDADE = :instituicao";
							Map<String, Object> parameters = new HashMap<>();
							parameters.put("instituicao", entidadeNova.getUnidade());
							DataMap outrasFaculdades = getRepositorio().buscaResultadoUnicoSql(sqlOutrasFaculdades, parameters);
							// A unit with no LY_OUTRAS_FACULDADES row passes here. Only a row
							// whose Local_Vest does not read as true rejects.
							if(!Validacoes.ehNullOuVazio(outrasFaculdades) && !Formatador.stringToBoolean(outrasFaculdades.getString("Local_Vest")))
							{
								throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.unidade.nao.e.local.realizacao.provas"));
							}
						}
						else if(Formatador.stringToBoolean(ly_concurso.getExige_local_prova()))
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.exige.local.prova"));
						}
					}

					// Rejected only when the conclusion year exceeds both the calendar year and
					// the concurso year: with a current year N and a concurso year N, the value
					// N+1 fails. The concurso year is unboxed, so it must be set for such input.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getAnoconcl_2g()))
					{
						Calendar calendar = Calendar.getInstance();
						int yearToday = calendar.get(Calendar.YEAR);
						if(entidadeNova.getAnoconcl_2g() > yearToday && 
								entidadeNova.getAnoconcl_2g() > ly_concurso.getAno())
						{
							throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.ano.conclusao.formacao.anterior.maior.ano.atual.concurso",
								ly_concurso.getDescricao()));
						}
					}

					// Trainee status is refused when the concurso row does not read as permitting
					// trainees.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getTreineiro()) && 
							!Formatador.stringToBoolean(ly_concurso.getPermite_treineiro()) && 
							Formatador.stringToBoolean(entidadeNova.getTreineiro()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.configurado.nao.permitir.treineiro"));
					}

					// Each indicator goes through validaCheckbox with its display label.
					Validacoes.validaCheckbox(entidadeNova.getCurso_superior(), "Curso Superior");
					Validacoes.validaCheckbox(entidadeNova.getFumante(), "Fumante");
					Validacoes.validaCheckbox(entidadeNova.getInscr_internet(), "Inscrição pela Internet");
					Validacoes.validaCheckbox(entidadeNova.getCanhoto(), "Canhoto");

					// A current grade and a conclusion year cannot coexist.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getSerie_cursando()) && !Validacoes.ehNullOuVazio(entidadeNova.getAnoconcl_2g()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.informe.serie.ou.ano.de.conclusao"));
					}
					// Same three values as the earlier check, compared case-sensitively here.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getEtapa_situacao()))
					{
						if (!entidadeNova.getEtapa_situacao().equals("Novo") && !entidadeNova.getEtapa_situacao().equals("Não Renovado")
								&& !entidadeNova.getEtapa_situacao().equals("Renovado"))
						{
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.situacao.etapa.invalida"));
						}
					}
				}
			}

			// A scheduled concurso requires a test time from Inscrito and Confirmado candidates;
			// prospects may leave it empty.
			if(!Validacoes.ehNullOuVazio(ly_concurso.getAgendado()) && 
					Formatador.stringToBoolean(ly_concurso.getAgendado()) && 
					Validacoes.ehNullOuVazio(entidadeNova.getHorario_prova()))
			{
				if(!Validacoes.ehNullOuVazio(entidadeNova.getSit_candidato_vest()) && 
						(entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Inscrito.toString()) || 
								entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Confirmado.toString())))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurs.possui.agendamento.prova.informar.horario"));
				}
			}

			// Any non-empty interviewer is re-checked here: its text form must be numeric and
			// obterDocente must return a docente.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEntrevistador()))
			{
				if (!Validacoes.ehNumerico(entidadeNova.getEntrevistador().toString()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.entrevistador.invalido"));
				}
				if (Validacoes.ehNullOuVazio(servicoDocente.obterDocente(entidadeNova.getEntrevistador())))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.entrevistador.invalido"));
				}
			}

			// A test time held by another candidate of the same concurso with the same interviewer
			// is refused.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEntrevistador()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getHorario_prova()))
			{
				String sql = "SELECT \r\n" + 
						"  horario_prova \r\n" + 
						"FROM \r\n" + 
						"  LY_candidato \r\n" + 
						"WHERE \r\n" + 
						"  CONCURSO = :concurso\r\n" + 
						"  and horario_prova = :horarioProva\r\n" + 
						"  and entrevistador = :entrevistador\r\n" + 
						"  and candidato <> :candidato";
				
				Map<String, Object> parameters = new HashMap<>();
				parameters.put("concurso", entidadeNova.getConcurso());
				parameters.put("horarioProva", entidadeNova.getHorario_prova());
				parameters.put("entrevistador", entidadeNova.getEntrevistador());
				parameters.put("candidato", entidadeNova.getCandidato());
				
				DataMap horarioProvaCandidato = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
				if(!Validacoes.ehNullOuVazio(horarioProvaCandidato))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.existe.agendamento.horario.prova"));
				}
			}

			// The collaborator must have a Ly_colaborador_vest row for this concurso.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getColaborador()))
			{
				Ly_colaborador_vest colaborador_vest = servicoColaboradorVestDAO.obterColaboradorVest(entidadeNova.getConcurso(), 
						entidadeNova.getColaborador());
				if(Validacoes.ehNullOuVazio(colaborador_vest))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.colaborador.invalido.concurso"));
				}
			}

			if(Validacoes.ehNullOuVazio(entidadeNova.getColaborador()) && !Validacoes.ehNullOuVazio(entidadeNova.getNr_ficha()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.colaborador.informe.colaborador.numero.ficha"));
			}

			// The passport may not appear on another candidate of the same concurso.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()))
			{
				String sql = " SELECT \r\n" + 
						"   1 \r\n" + 
						" FROM \r\n" + 
						"   LY_CANDIDATO \r\n" + 
						" WHERE \r\n" + 
						"   PASSAPORTE = :passaporte\r\n" + 
						"   AND CANDIDATO <> :candidato\r\n" + 
						"   AND CONCURSO = :concurso\r\n";
						
					
				Map<String, Object> parameters = new HashMap<>();
				parameters.put("passaporte", entidadeNova.getPassaporte());
				parameters.put("candidato", entidadeNova.getCandidato());
				parameters.put("concurso", entidadeNova.getConcurso());
			
				// With a linked person, a UNION also searches LY_PESSOA for another person with
				// this passport and the same RG number.
				if(!Validacoes.ehNullOuVazio(entidadeNova.getPessoa()))
				{
					sql += "UNION  \r\n" + 
							"  SELECT \r\n" + 
							"    1 \r\n" + 
							"  FROM \r\n" + 
							"    LY_PESSOA \r\n" + 
							"  WHERE \r\n" + 
							"    PASSAPORTE = :passaporte \r\n" + 
							"    AND PESSOA <> :pessoa \r\n" + 
							"    AND RG_NUM = :numeroRG \r\n";
					
					parameters.put("pessoa", entidadeNova.getPessoa());
					parameters.put("numeroRG", entidadeNova.getRg_num());
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getCpf()) && entidadeNova.getCpf().equals("00000000000"))
					{
						sql += "    AND CPF = :cpf \r\n";
						parameters.put("cpf", entidadeNova.getCpf());
					}
				}
				DataMap cpfDataMap = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
				if (!Validacoes.ehNullOuVazio(cpfDataMap))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.passaporte.ja.cadastrado"));
				}
			}
			
			// Fills the original selection mode from the current one when it is still empty, on
			// insert and alteration alike.
			if(Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao_orig()) && !Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao()))
			{
				entidadeNova.setModo_selecao_orig(entidadeNova.getModo_selecao());
			}
		}
		
		// Alteration-only rules. The concurso is reloaded and must be Ativo, the linked person
		// cannot change, boleto data is frozen when no boleto applies, and payment changes need
		// permission. Finally the situation is recomputed from exemption, payment and documents.
		if(operacao.equals(OperacaoDAO.ALTERACAO))
		{
			Ly_concurso ly_concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());
			if(!ly_concurso.getStatus().equals(SituacaoConcurso.Ativo.toString()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.nao.ativo"));
			}

			// Only a transition into Cancelado triggers the cascade, and only when this concurso
			// has continuous-concurso rows. getSit_candidato_vest is non-null here because the
			// shared block set a default.
			if(!entidadeNova.getSit_candidato_vest().equals(entidadeVelha.getSit_candidato_vest()) && 
					entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Cancelado.toString()))
			{
				List<Ly_concurso_continuo> listLyConcursoContinuo = servicoConcursoContinuoDAO.listarConcursoContinuo(entidadeNova.getConcurso());
				if (!Validacoes.ehNullOuVazio(listLyConcursoContinuo))
				{
					// Updates the candidate's rows in every partial concurso linked to this
					// concurso through LY_CONCURSO_CONTINUO, setting Cancelado. It appends a note
					// to OBS, with ISNULL keeping an empty OBS from nulling the concatenation.
					String sql = "Update Ly_candidato set SIT_CANDIDATO_VEST = :situacaoCandidatoVestibular,\r\n"
							+ "OBS = ISNULL(OBS,'') + ' A situação do candidato foi cancelada no Concurso Contínuo [:concurso] em :hoje '\r\n"
							+ "from  LY_CONCURSO_CONTINUO \r\n"
							+ "where LY_CONCURSO_CONTINUO.concurso_parcial =  Ly_candidato.concurso \r\n"
							+ "and Ly_candidato.candidato = :candidato\r\n"
							+ "and LY_CONCURSO_CONTINUO.concurso = :concurso";

					Calendar c = Calendar.getInstance();
					c.setTime(new Date());

					Map<String, Object> parameters = new HashMap<>();
					parameters.put("situacaoCandidatoVestibular", SituacaoCandidato.Cancelado.toString());
					parameters.put("candidato", entidadeNova.getCandidato());
					parameters.put("concurso", entidadeNova.getConcurso());
					// Current date and time, formatted by DataUtil, bound as the "hoje" parameter.
					parameters.put("hoje", DataUtil.dataHorarioFormatadaSeparacaoComDoisPontos(new Date()));

					getRepositorio().executaSQL(sql, parameters);
				}
			}

			// The linked person cannot be changed after creation; compareLong decides equality of
			// the two values.
			if(!Validacoes.compareLong(entidadeNova.getPessoa(), entidadeVelha.getPessoa()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.campo.pessoa.nao.pode.ser.alterado"));
			}
			// The person is synchronised after the immutability check, so an alteration that tries
			// to swap persons never reaches the update.
			if(entidadeNova.getPessoa() != null)
			{
				alteraPessoaCandidato(entidadeNova);
			}

			// When the concurso has no boleto, the paid flag, payment date and credit type must
			// stay as they were. getBoleto_pago is called on the new entity, so it must be
			// non-null.
			if(!Formatador.stringToBoolean(ly_concurso.getTem_boleto()))
			{
				if(!entidadeNova.getBoleto_pago().equals(entidadeVelha.getBoleto_pago()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.nao.possui.boleto"));
				}
				if(!Validacoes.compareDate(entidadeNova.getBoleto_dt_pagamento(), entidadeVelha.getBoleto_dt_pagamento()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.nao.possui.boleto"));
				}
				if(!Validacoes.compareString(entidadeNova.getTipo_cred(), entidadeVelha.getTipo_cred()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.nao.possui.boleto"));
				}
			}
			else if(Formatador.stringToBoolean(ly_concurso.getTem_boleto()) &&
					Validacoes.isNull(entidadeNova.getBoleto_via()) == 0)
			{
				if (!entidadeNova.getBoleto_pago().equals(entidadeVelha.getBoleto_pago()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.via.boleto.deve.ser.diferente.de.zero"));
				}
				if (!Validacoes.compareDate(entidadeNova.getBoleto_dt_pagamento(), entidadeVelha.getBoleto_dt_pagamento()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.via.boleto.deve.ser.diferente.de.zero"));
				}
				if (!Validacoes.compareString(entidadeNova.getTipo_cred(), entidadeVelha.getTipo_cred()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.via.boleto.deve.ser.diferente.de.zero"));
				}
			}
			
			// Permissions come from hadesON for two transaction names and are computed on every
			// alteration, whether or not payment changed.
			boolean podeEstornarPagamentoBoleto = false;
			boolean podePagarBoleto = false;
			boolean offline = false;
			// An "offline" attribute on the entity, when present, is forwarded to the permission
			// check.
			if (!Validacoes.ehNullOuVazio(entidadeNova.get("offline")))
			{
				offline = entidadeNova.getBoolean("offline");
			}
			podeEstornarPagamentoBoleto = hadesON.acessoTransacao("Lyceum", "Remove Pgto Boleto Vest", null, offline);
			podePagarBoleto = hadesON.acessoTransacao("Lyceum", "Cadastra Pgto Boleto Vest", null, offline);
			// Switching boleto_pago from not paid to paid needs the register-payment transaction.
			if(Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) && 
					!Formatador.stringToBoolean(entidadeVelha.getBoleto_pago()) && 
					!podePagarBoleto)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.pagamento.boleto.nao.e.permitido"));
			}
			// Switching from paid to not paid needs the remove-payment transaction.
			if(entidadeVelha != null && 
					Formatador.stringToBoolean(entidadeVelha.getBoleto_pago()) && 
					!Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) &&
					!podeEstornarPagamentoBoleto)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.pagamento.nao.pode.ser.estornado"));
			}
			// A payment date without boleto_pago is refused, as is an exemption reason without
			// isento.
			if(!Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getBoleto_dt_pagamento()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.boleto.nao.foi.pago"));
			}
			if(!Formatador.stringToBoolean(entidadeNova.getIsento()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getIsento_motivo()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.boleto.nao.esta.isento"));
			}

			// A paid boleto needs a payment type.
			if(Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) && 
					Validacoes.ehNullOuVazio(entidadeNova.getBoleto_tipo_pagamento()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.tipo.pagamento.nao.informado"));
			}

			// An exempt candidate who was Inscrito becomes Confirmado when no documents are
			// required or they were mailed. Otherwise any Confirmado candidate drops to Inscrito
			// here, and the payment rule below may promote them again.
			if(Formatador.stringToBoolean(entidadeNova.getIsento()) && 
					entidadeVelha.getSit_candidato_vest().equals(SituacaoCandidato.Inscrito.toString()))
			{
				if(!Formatador.stringToBoolean(ly_concurso.getEntrega_docs()) || 
						(Formatador.stringToBoolean(ly_concurso.getEntrega_docs()) && 
								Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio())))
				{
					entidadeNova.setSit_candidato_vest(SituacaoCandidato.Confirmado.toString());
				}
			}
			else if(entidadeNova.getSit_candidato_vest().toString().equals(SituacaoCandidato.Confirmado.toString()))
			{
				entidadeNova.setSit_candidato_vest(SituacaoCandidato.Inscrito.toString());
			}

			// Payment clears the exemption fields, and the default below then sets isento to "N".
			if(Formatador.stringToBoolean(entidadeNova.getBoleto_pago()))
			{
				entidadeNova.setIsento(null);
				entidadeNova.setIsento_motivo(null);
				if(entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Inscrito.toString()) || 
						entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Confirmado.toString()))
				{

					// The doc_entregue test appears twice, so this reduces to: not delivered,
					// documents required and not mailed gives Inscrito, and anything else gives
					// Confirmado. A paid candidate with entrega_docs "N" ends Confirmado.
					if(!Formatador.stringToBoolean(entidadeNova.getDoc_entregue()) &&
							(Formatador.stringToBoolean(ly_concurso.getEntrega_docs()) && 
									!Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio())) && 
									!Formatador.stringToBoolean(entidadeNova.getDoc_entregue()))
					{
						entidadeNova.setSit_candidato_vest(SituacaoCandidato.Inscrito.toString());
					}
					else
					{
						entidadeNova.setSit_candidato_vest(SituacaoCandidato.Confirmado.toString());
					}
				}
			}
			else if(!Formatador.stringToBoolean(entidadeNova.getIsento()) && 
					entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Confirmado.toString()))
			{
				entidadeNova.setSit_candidato_vest(SituacaoCandidato.Inscrito.toString());
			}

			// Ensures isento is never left empty after an alteration, including after the clearing
			// above.
			if(Validacoes.ehNullOuVazio(entidadeNova.getIsento()))
			{
				entidadeNova.setIsento("N");
			}
		}
		
		// Insert tail, run after every validation above. The concurso is reloaded, an empty
		// password gets a second chance, and a simulated concurso row sets the candidate code to
		// the aluno code.
		if(operacao.equals(OperacaoDAO.INSERCAO))
		{
			Ly_concurso ly_concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());

			// Reached only if the earlier randomPassword assignment left the field empty; this one
			// produces 10 characters through StringUtil.
			if(Validacoes.ehNullOuVazio(entidadeNova.getSenha_web()))
			{
				entidadeNova.setSenha_web(StringUtil.randomString(10));
			}
			
			// Repeats the simulated-concurso code assignment from the start, but keyed on the
			// concurso row's own flag rather than the ehSimulado local.
			if(!Validacoes.ehNullOuVazio(ly_concurso) && Formatador.stringToBoolean(ly_concurso.getSimulado()))
			{
				entidadeNova.setCandidato(entidadeNova.getAluno());
			}
		}
		
		// Removal checks use the stored row: any grade, evaluator row, student record or
		// extra-option convocation blocks the delete with its own message.
		if(operacao.equals(OperacaoDAO.REMOCAO))
		{
			String sqlNotaVest = "SELECT \r\n" + 
					"  PROVAVEST \r\n" + 
					"FROM \r\n" + 
					"  LY_NOTAS_VEST \r\n" + 
					"WHERE \r\n" + 
					"  CONCURSO = :concurso \r\n" + 
					"  AND CANDIDATO = :candidato \r\n";
			
			Map<String, Object> parametersNotaVest = new HashMap<>();
			parametersNotaVest.put("concurso", entidadeVelha.getConcurso());
			parametersNotaVest.put("candidato", entidadeVelha.getCandidato());
			
			// Any LY_NOTAS_VEST row for the candidate blocks removal.
			boolean possuiNota = getRepositorio().existeRegistroSql(sqlNotaVest, parametersNotaVest);
			if(possuiNota)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.verifique.as.notas.do.candidato.na.prova"));
			}
			
			String sqlAvaliador = "SELECT \r\n" + 
					"  1 \r\n" + 
					"FROM \r\n" + 
					"  LY_avaliador \r\n" + 
					"WHERE \r\n" + 
					"  CONCURSO = :concurso\r\n" + 
					"  AND CANDIDATO = :candidato";
			
			Map<String, Object> parametersAvaliador = new HashMap<>();
			parametersAvaliador.put("concurso", entidadeVelha.getConcurso());
			parametersAvaliador.put("candidato", entidadeVelha.getCandidato());
			
			// An LY_avaliador row for the candidate in this concurso blocks removal.
			boolean possuiQuestionario = getRepositorio().existeRegistroSql(sqlAvaliador, parametersAvaliador);
			if(possuiQuestionario)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.candidato.tem.questionarios.associados"));
			}
			// A candidate already turned into a student cannot be removed.
			if(servicoAlunoDAO.isAluno(entidadeVelha.getCandidato(), entidadeVelha.getConcurso()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.verifique.aluno"));
			}
			// Convocations through extra options are listed by concurso and candidate; any result
			// blocks removal.
			if(!Validacoes.ehNullOuVazio(servicoConvocadosExtraOpcaoDAO.listarConvocadosExtraOpcao(entidadeVelha.getConcurso(), null, 
					entidadeVelha.getCandidato())))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.verifique.opcoes.candidato.curso"));
			}
			
			String sqlBoletosCancelados = "SELECT \r\n" + 
					"  CANDIDATO \r\n" + 
					"FROM\r\n" + 
					"  LY_BOLETOS_CANCELADOS \r\n" + 
					"WHERE \r\n" + 
					"  CONCURSO = :concurso\r\n" + 
					"  AND CANDIDATO = :candidato";
			
			Map<String, Object> parametersBoletosCancelados = new HashMap<>();
			parametersBoletosCancelados.put("concurso", entidadeVelha.getConcurso());
			parametersBoletosCancelados.put("candidato", entidadeVelha.getCandidato());
			
			// LY_BOLETOS_CANCELADOS rows are the only dependants deleted rather than refused; the
			// existence query and the DELETE share the same parameter map.
			if(getRepositorio().existeRegistroSql(sqlBoletosCancelados, parametersBoletosCancelados)) 
			{
				String sqlDeleteBoletosCancelados = "DELETE LY_BOLETOS_CANCELADOS \r\n" + 
						"WHERE CONCURSO=:concurso\r\n" + 
						"AND CANDIDATO=:candidato";
				getRepositorio().executaSQL(sqlDeleteBoletosCancelados, parametersBoletosCancelados);
			}
		}
	}

	/**
	 * Executa o entry-point responsável pela validação das propriedades do candidato.
	 * Caso o candidato não seja considerado válido, uma exceção do tipo
	 * {@link LyceumException} será lançada com a mensagem recebida. Se nenhuma
	 * mensagem for recebida, uma mensagem padrão será lançada.
	 * 
	 * @param entidadeNova
	 *            Os dados do candidato
	 */
	public void executaEPA_Valida_ly_candidato(Ly_candidato entidadeNova) {
		// Copies each candidate field into the A_valida_ly_candidato parameter object.
		// Whole-number columns (years, codes, classifications, horario_prova, pessoa, serie) go
		// through FuncoesParser.toBigDecimal; text and dates pass as they are.
		A_valida_ly_candidato.Params parametrosValidaCandidato = new A_valida_ly_candidato.Params();
		parametrosValidaCandidato.setP_aluno(entidadeNova.getAluno());
		parametrosValidaCandidato.setP_anoconcl_2g(FuncoesParser.toBigDecimal(entidadeNova.getAnoconcl_2g()));
		parametrosValidaCandidato.setP_area(entidadeNova.getArea());
		parametrosValidaCandidato.setP_autenticacao(entidadeNova.getAutenticacao());
		parametrosValidaCandidato.setP_bairro(entidadeNova.getBairro());
		parametrosValidaCandidato.setP_bol_dt_venc(entidadeNova.getBol_dt_venc());
		parametrosValidaCandidato.setP_boleto_cod_barras(entidadeNova.getBoleto_cod_barras());
		parametrosValidaCandidato.setP_boleto_ipte(entidadeNova.getBoleto_ipte());
		parametrosValidaCandidato.setP_boleto_nosso_numero(FuncoesParser.toBigDecimal(entidadeNova.getBoleto_nosso_numero()));
		parametrosValidaCandidato.setP_boleto_pago(entidadeNova.getBoleto_pago());
		parametrosValidaCandidato.setP_boleto_tipo_pagamento(entidadeNova.getBoleto_tipo_pagamento());
		parametrosValidaCandidato.setP_boleto_valor(entidadeNova.getBoleto_valor_pago());
		parametrosValidaCandidato.setP_boleto_via(FuncoesParser.toBigDecimal(entidadeNova.getBoleto_via()));
		parametrosValidaCandidato.setP_candidato(entidadeNova.getCandidato());
		parametrosValidaCandidato.setP_canhoto(entidadeNova.getCanhoto());
		parametrosValidaCandidato.setP_cep(entidadeNova.getCep());
		parametrosValidaCandidato.setP_classif_concurso(FuncoesParser.toBigDecimal(entidadeNova.getClassif_concurso()));
		parametrosValidaCandidato.setP_classif_curso(FuncoesParser.toBigDecimal(entidadeNova.getClassif_curso()));
		parametrosValidaCandidato.setP_classificacao(FuncoesParser.toBigDecimal(entidadeNova.getClassificacao()));
		parametrosValidaCandidato.setP_colaborador(entidadeNova.getColaborador());
		parametrosValidaCandidato.setP_concurso(entidadeNova.getConcurso());
		parametrosValidaCandidato.setP_cor_raca(entidadeNova.getCor_raca());
		parametrosValidaCandidato.setP_cpf(entidadeNova.getCpf());
		parametrosValidaCandidato.setP_cpf_proprio(entidadeNova.getCpf_proprio());
		parametrosValidaCandidato.setP_curriculo(entidadeNova.getCurriculo());
		parametrosValidaCandidato.setP_curso(entidadeNova.getCurso());
		parametrosValidaCandidato.setP_curso_superior(entidadeNova.getCurso_superior());
		parametrosValidaCandidato.setP_ddd_fone(entidadeNova.getDdd_fone());
		parametrosValidaCandidato.setP_ddd_fone_celular(entidadeNova.getDdd_fone_celular());
		parametrosValidaCandidato.setP_ddd_fone_comercial(entidadeNova.getDdd_fone_comercial());
		parametrosValidaCandidato.setP_ddd_fone_recado(entidadeNova.getDdd_fone_recado());
		parametrosValidaCandidato.setP_desclassificado(entidadeNova.getDesclassificado());
		parametrosValidaCandidato.setP_doc_entregue(entidadeNova.getDoc_entregue());
		parametrosValidaCandidato.setP_dt_atendimento(entidadeNova.getDt_atendimento());
		parametrosValidaCandidato.setP_dt_inscricao(entidadeNova.getDt_inscricao());
		parametrosValidaCandidato.setP_dt_nasc(entidadeNova.getDt_nasc());
		parametrosValidaCandidato.setP_dt_prospecto(entidadeNova.getDt_prospecto());
		parametrosValidaCandidato.setP_e_mail(entidadeNova.getE_mail());
		parametrosValidaCandidato.setP_end_compl(entidadeNova.getEnd_compl());
		parametrosValidaCandidato.setP_end_num(entidadeNova.getEnd_num());
		parametrosValidaCandidato.setP_endereco(entidadeNova.getEndereco());
		parametrosValidaCandidato.setP_entrevistador(FuncoesParser.toBigDecimal(entidadeNova.getEntrevistador()));
		parametrosValidaCandidato.setP_enviou_docs_correio(entidadeNova.getEnviou_docs_correio());
		parametrosValidaCandidato.setP_estado_civil(entidadeNova.getEstado_civil());
		parametrosValidaCandidato.setP_etapa_ingresso(FuncoesParser.toBigDecimal(entidadeNova.getEtapa_ingresso()));
		parametrosValidaCandidato.setP_etapa_situacao(entidadeNova.getEtapa_situacao());
		parametrosValidaCandidato.setP_fone(entidadeNova.getFone());
		parametrosValidaCandidato.setP_fone_celular(entidadeNova.getFone_celular());
		parametrosValidaCandidato.setP_fone_comercial(entidadeNova.getFone_comercial());
		parametrosValidaCandidato.setP_fone_recado(entidadeNova.getFone_recado());
		parametrosValidaCandidato.setP_formacao_mae(entidadeNova.getFormacao_mae());
		parametrosValidaCandidato.setP_formacao_pai(entidadeNova.getFormacao_pai());
		parametrosValidaCandidato.setP_fumante(entidadeNova.getFumante());
		parametrosValidaCandidato.setP_horario_prova(FuncoesParser.toBigDecimal(entidadeNova.getHorario_prova()));
		parametrosValidaCandidato.setP_inscr_internet(entidadeNova.getInscr_internet());
		parametrosValidaCandidato.setP_instituicao_anterior(entidadeNova.getInstituicao_anterior());
		parametrosValidaCandidato.setP_isento(entidadeNova.getIsento());
		parametrosValidaCandidato.setP_isento_motivo(entidadeNova.getIsento_motivo());
		parametrosValidaCandidato.setP_lingua(entidadeNova.getLingua());
		parametrosValidaCandidato.setP_local_inscricao(entidadeNova.getLocal_inscricao());
		parametrosValidaCandidato.setP_media_padronizada(entidadeNova.getMedia_padronizada());
		parametrosValidaCandidato.setP_media_simples(entidadeNova.getMedia_simples());
		parametrosValidaCandidato.setP_modo_selecao(entidadeNova.getModo_selecao());
		parametrosValidaCandidato.setP_modo_selecao_orig(entidadeNova.getModo_selecao_orig());
		parametrosValidaCandidato.setP_motivo_desclassif(entidadeNova.getMotivo_desclassif());
		parametrosValidaCandidato.setP_municipio(entidadeNova.getMunicipio());
		parametrosValidaCandidato.setP_municipio_nasc(entidadeNova.getMunicipio_nasc());
		parametrosValidaCandidato.setP_nacionalidade(entidadeNova.getNacionalidade());
		parametrosValidaCandidato.setP_necessidade_especial(entidadeNova.getNecessidade_especial());
		parametrosValidaCandidato.setP_nome_abrev(entidadeNova.getNome_abrev());
		parametrosValidaCandidato.setP_nome_compl(entidadeNova.getNome_compl());
		parametrosValidaCandidato.setP_nome_mae(entidadeNova.getNome_mae());
		parametrosValidaCandidato.setP_nome_pai(entidadeNova.getNome_pai());
		parametrosValidaCandidato.setP_nota_final(entidadeNova.getNota_final());
		parametrosValidaCandidato.setP_nr_ficha(entidadeNova.getNr_ficha());
		parametrosValidaCandidato.setP_obs(entidadeNova.getObs());
		parametrosValidaCandidato.setP_observacao(entidadeNova.getObservacao());
		parametrosValidaCandidato.setP_origem_inscricao(entidadeNova.getOrigem_inscricao());
		parametrosValidaCandidato.setP_outra_faculdade(entidadeNova.getOutra_faculdade());
		parametrosValidaCandidato.setP_pais_nasc(entidadeNova.getPais_nasc());
		parametrosValidaCandidato.setP_pessoa(FuncoesParser.toBigDecimal(entidadeNova.getPessoa()));
		parametrosValidaCandidato.setP_registro_enem(entidadeNova.getRegistro_enem());
		parametrosValidaCandidato.setP_resp_quest_socecon(entidadeNova.getResp_quest_socecon());
		parametrosValidaCandidato.setP_rg_dtexp(entidadeNova.getRg_dtexp());
		parametrosValidaCandidato.setP_rg_emissor(entidadeNova.getRg_emissor());
		parametrosValidaCandidato.setP_rg_num(entidadeNova.getRg_num());
		parametrosValidaCandidato.setP_rg_tipo(entidadeNova.getRg_tipo());
		parametrosValidaCandidato.setP_rg_uf(entidadeNova.getRg_uf());
		parametrosValidaCandidato.setP_sala(entidadeNova.getSala());
		parametrosValidaCandidato.setP_sala_especial(entidadeNova.getSala_especial());
		parametrosValidaCandidato.setP_senha_web(entidadeNova.getSenha_web());
		parametrosValidaCandidato.setP_serie_cursando(FuncoesParser.toBigDecimal(entidadeNova.getSerie_cursando()));
		parametrosValidaCandidato.setP_sexo(entidadeNova.getSexo());
		parametrosValidaCandidato.setP_sit_candidato_vest(entidadeNova.getSit_candidato_vest());
		parametrosValidaCandidato.setP_tipo_cred(entidadeNova.getTipo_cred());
		parametrosValidaCandidato.setP_tipo_ingresso(entidadeNova.getTipo_ingresso());
		parametrosValidaCandidato.setP_total_pontos(entidadeNova.getTotal_pontos());
		parametrosValidaCandidato.setP_treineiro(entidadeNova.getTreineiro());
		parametrosValidaCandidato.setP_turno(entidadeNova.getTurno());
		parametrosValidaCandidato.setP_unidade(entidadeNova.getUnidade());
		parametrosValidaCandidato.setP_unidade_fisica(entidadeNova.getUnidade_fisica());

		// The procedure writes its verdict into p_valido and p_msg of the same params object.
		A_valida_ly_candidato.execute(getRepositorio(), parametrosValidaCandidato);
		String mensagem = parametrosValidaCandidato.getP_msg();

		// The candidate counts as valid only when p_valido is non-empty and not "N". So null gives
		// invalid, "S" gives valid, and "n" gives invalid because of equalsIgnoreCase.
		boolean valido = !Validacoes.ehNullOuVazio(parametrosValidaCandidato.getP_valido())
				&& !parametrosValidaCandidato.getP_valido().equalsIgnoreCase("N");

		// The procedure's message is thrown when it sent one; an empty message falls back to a
		// fixed text naming the entry point.
		if (!valido)
			if (!Validacoes.ehNullOuVazio(mensagem))
				throw new LyceumException(mensagem);
			else
				throw new LyceumException(
						"Erro na inserção do candidato no entry-point A_valida_ly_candidato. Mensagem de erro não especificada.");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void posOperacao(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
		// Only after an insertion with a concurso: when the concurso has a questionnaire, an
		// application is generated for the new candidate code.
		if (operacao == OperacaoDAO.INSERCAO && !Validacoes.ehNullOuVazio(entidadeNova.getConcurso()))
			if (servicoAvaliacaoInstitucional.concursoPossuiQuestionario(entidadeNova.getConcurso()))
				servicoAvaliacaoInstitucional.geraAplicacaoQuestionarioCandidato(entidadeNova.getConcurso(),
						entidadeNova.getCandidato());
	}

	/**
	 * Throws when any of the candidate's options in this concurso is a curso_vest whose area
	 * equals codArea. The message names the curso_vest found; with no such option it returns
	 * quietly.
	 */
	private void mayAlterArea(String codConcurso, String codCandidato, String codArea) {
		// Busca um curso opção de vestibular do candidato cuja área é a área
		// informada
		String sql = "SELECT cv.CURSO_VEST as curso_vest "
				+ "FROM LY_OPCOES_VEST ov INNER JOIN LY_CURSO_VEST cv ON cv.CONCURSO = ov.CONCURSO AND cv.CURSO_VEST = ov.CURSO_VEST "
				+ "WHERE ov.CONCURSO = :codConcurso "
				+ "  AND ov.CANDIDATO = :codCandidato "
				+ "  AND cv.AREA = :codArea ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("codArea", codArea);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		if (resultadoMap != null) {
			throw new LyceumException(
					MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.area.nao.pode.ser.alterada", resultadoMap.getString("curso_vest")));
		}
	}

	/**
	 * Reads LOCAL_VEST for a LY_OUTRAS_FACULDADES code; with no row it returns null, which the
	 * caller treats as not a test location.
	 */
	private String obtemLocalVest(String outraFaculdade) {
		String sql = "SELECT LOCAL_VEST as local_vest " +
				"FROM LY_OUTRAS_FACULDADES " +
				"WHERE OUTRA_FACULDADE = :outraFaculdade ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("outraFaculdade", outraFaculdade);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getString("local_vest");
	}

	/**
	 * True when the code exists in LY_OUTRAS_FACULDADES.
	 */
	private boolean existeOutraFaculdade(String outraFaculdade) {
		String sql = "SELECT 1 FROM LY_OUTRAS_FACULDADES WHERE OUTRA_FACULDADE = :outraFaculdade ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("outraFaculdade", outraFaculdade);

		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * Verifica o agendamento do horário da prova para o candidato
	 * Verificar conflito se o horário da prova for para o candidato de acordo com
	 * o entrevistador
	 */
	private boolean existeConflitoAgendamentoHorarioProvaDoCandidato(String codConcurso, String codCandidato,
			Long horarioProva, Long codEntrevistador) {
		// True when another candidate of the concurso already holds this test time with this
		// interviewer; the candidate's own row is excluded so re-saving does not conflict.
		String sql =
				"SELECT 1 FROM LY_CANDIDATO " +
						"WHERE CONCURSO = :codConcurso " +
						"AND CANDIDATO <> :codCandidato " +

						"  AND HORARIO_PROVA = :horarioProva " +
						"AND ENTREVISTADOR = :codEntrevistador ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("horarioProva", horarioProva);
		params.put("codEntrevistador", codEntrevistador);

		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * Searches LY_CANDIDATO for another candidate of the concurso with the same passport. When a
	 * person code is given, it adds LY_PESSOA rows of other persons with that passport and RG
	 * number.
	 */
	private boolean existePassaporteDuplicadoDoCandidato(String codConcurso, String codCandidato, String passaporte,
			Long codPessoa, String rgNum, String cpf) {
		String sql =
				"SELECT 1 FROM LY_CANDIDATO " +
						"WHERE CONCURSO = :codConcurso " +
						"AND CANDIDATO <> :codCandidato " +
						"AND PASSAPORTE = :passaporte ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("passaporte", passaporte);

		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			sql = sql +
					"UNION " +
					"SELECT 1 FROM LY_PESSOA " +
					"WHERE PASSAPORTE = :passaporte " +
					"AND PESSOA <> :codPessoa " +
					"AND RG_NUM = :rgNum ";

			params.put("codPessoa", codPessoa);
			params.put("rgNum", rgNum);

			// The CPF filter joins the LY_PESSOA branch only for a non-empty CPF that differs from
			// the eleven-zero string; otherwise the person match uses passport and RG alone.
			if (!Validacoes.ehNullOuVazio(cpf) && !cpf.equals("00000000000")) {
				sql = sql +
						"AND CPF = :cpf ";

				params.put("cpf", cpf);
			}
		}

		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * Capacity check for a scheduled slot. It applies only when LY_CONCURSO_AGENDA has the slot; a
	 * time outside the agenda passes.
	 */
	private void validaCand(String codConcurso, String codCandidato, Long horarioProva) {
		if (existeConcursoAgendaDoHorarioProva(codConcurso, horarioProva)) {
			Long horarioProvaDoCandidato = obtemHorarioProvaAgendadoDoCandidato(codConcurso, codCandidato);

			// The capacity check runs unless the candidate already holds the requested scheduled
			// slot. A candidate keeping the same slot passes without counting vacancies.
			if (horarioProvaDoCandidato == null || horarioProvaDoCandidato.compareTo(horarioProva) != 0) {
				Long totalAlunosAgendados = obtemTotalAlunosAgendados(codConcurso, horarioProva);
				Long numVagas = obtemNumVagasDoAgendamento(codConcurso, horarioProva);

				// Rejects when the booked count already reaches the slot's vacancies. NUM_VAGAS 30
				// with 30 booked gives 30 compareTo 30 = 0 and is refused, while 29 booked passes.
				// A null on either side skips the limit.
				if (totalAlunosAgendados != null && numVagas != null
						&& numVagas.compareTo(totalAlunosAgendados) <= 0) { // Verifica se atingiu o limite máximo de vagas
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.horario.prova.atingiu.limite.maximo.vagas"));
				}
			}
		}
	}

	/**
	 * True when LY_CONCURSO_AGENDA has a row for this concurso and time.
	 */
	private boolean existeConcursoAgendaDoHorarioProva(String codConcurso, Long horarioProva) {
		String sql = "SELECT 1 FROM LY_CONCURSO_AGENDA WHERE CONCURSO = :codConcurso AND HORARIO_PROVA = :horarioProva ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("horarioProva", horarioProva);

		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * Counts candidates of the concurso whose HORARIO_PROVA matches this agenda slot.
	 */
	private Long obtemTotalAlunosAgendados(String codConcurso, Long horarioProva) {
		String sql = "SELECT COUNT(c.CANDIDATO) as total_alunos " +
				"FROM LY_CONCURSO_AGENDA ca INNER JOIN LY_CANDIDATO c ON c.CONCURSO = ca.CONCURSO AND c.HORARIO_PROVA = ca.HORARIO_PROVA " +
				"WHERE ca.CONCURSO = :codConcurso " +
				"AND ca.HORARIO_PROVA = :horarioProva ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("horarioProva", horarioProva);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getLong("total_alunos");
	}

	/**
	 * NUM_VAGAS of the agenda slot, or null when no row matches.
	 */
	private Long obtemNumVagasDoAgendamento(String codConcurso, Long horarioProva) {
		String sql = "SELECT NUM_VAGAS as num_vagas " +
				"FROM LY_CONCURSO_AGENDA " +
				"WHERE CONCURSO = :codConcurso " +
				"AND HORARIO_PROVA = :horarioProva ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("horarioProva", horarioProva);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getLong("num_vagas");
	}

	/**
	 * The candidate's current test time, but only when it matches an agenda row of the concurso;
	 * otherwise null.
	 */
	private Long obtemHorarioProvaAgendadoDoCandidato(String codConcurso, String codCandidato) {
		String sql = "SELECT ca.HORARIO_PROVA as horario_prova " +
				"FROM LY_CONCURSO_AGENDA ca INNER JOIN LY_CANDIDATO c ON c.CONCURSO = ca.CONCURSO AND c.HORARIO_PROVA = ca.HORARIO_PROVA " +
				"WHERE ca.CONCURSO = :codConcurso " +
				"AND c.CANDIDATO = :codCandidato ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getLong("horario_prova");
	}

	/**
	 * Builds the code as ano followed by semestre (each empty when null), then the number passed
	 * through preencheComZerosAEsquerda with width num_dig_cod. The number comes from the
	 * concurso's LASTNUMCAND when generation is per registration place, or from the numbering
	 * service otherwise.
	 */
	private String geraCodCandidato(String codConcurso, String localInscricao) {
		String codCandidato = "";
		// The concurso is read without a null check, so it must exist.
		Ly_concurso lyConcurso = getRepositorio().buscarPorId(codConcurso, Ly_concurso.class);
		String anoString = lyConcurso.getAno() == null ? "" : lyConcurso.getAno().toString();
		String semestreString = lyConcurso.getSemestre() == null ? "" : lyConcurso.getSemestre().toString();
		String base = new StringBuilder(anoString).append(semestreString).toString();
		Short digCod = lyConcurso.getNum_dig_cod();
		Long lastNumCand = lyConcurso.getLastnumcand();
		Formatador.stringToBoolean(lyConcurso.getGera_cod_localinsc());
		// Generation per registration place requires a place code with a LY_LOCALINSC_CONCURSO row
		// for this concurso.
		if (Formatador.stringToBoolean(lyConcurso.getGera_cod_localinsc())) {
			// Se a geracao for por local de inscricao
			Validacoes.validarObjetoNuloOuVazio(localInscricao,
					"ServicoCandidatoDAOImpl.informe.local.inscricao.para.geracao.do.codigo.candidato");
			DataMap basesGeradorasMap = obtemBasesGeradorasDoLocalInscricao(codConcurso, localInscricao);
			if (basesGeradorasMap == null) {
				throw new LyceumException(MensagemLyceum
						.getReplace("ServicoCandidatoDAOImpl.local.inscricao.concurso.nao.cadastrado", codConcurso));
			}
			basesGeradorasMap.getString("base1");
			basesGeradorasMap.getString("base2");
			// A null counter starts at 1, otherwise it is incremented; 41 becomes 42 and is
			// written back before use.
			lastNumCand = lastNumCand == null ? 1 : lastNumCand + 1;
			atualizaLastNumCandDoConcurso(codConcurso, lastNumCand);
			codCandidato = lastNumCand.toString();
		} else { // se a geracao for por gerador unico
			// The numbering service is keyed by "Candidato" and the ano/semestre base.
			codCandidato = servicoNumeracao.getNumero("Candidato", base);
		}
		// Without a configured width, 10 is used.
		if (digCod == null) {
			digCod = 10;
		}
		// With ano 7, semestre 1 and counter 42, the base is "71" and the padded "42" of width 10
		// follows it.
		codCandidato = new StringBuilder(base)
				.append(Formatador.preencheComZerosAEsquerda(codCandidato, digCod.shortValue())).toString();
		return codCandidato;
	}

	/**
	 * Obtem as bases (BASE1 / BASE2) do codigo de inscricao caso seja gerador
	 * por local de inscricao
	 * 
	 * @param codConcurso
	 * @param localInscricao
	 * @return
	 */
	private DataMap obtemBasesGeradorasDoLocalInscricao(String codConcurso, String localInscricao) {
		// Returns the BASE1/BASE2 row for the concurso and registration place, or null when the
		// place is not registered for the concurso.
		String sql = "SELECT BASE1 as base1, BASE2 as base2 FROM LY_LOCALINSC_CONCURSO WHERE CONCURSO = :codConcurso AND LOCALINSC = :localInscricao ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("localInscricao", localInscricao);
		return getRepositorio().buscaResultadoUnicoSql(sql, params);
	}


	@Transactional
	private void atualizaLastNumCandDoConcurso(String codConcurso, Long lastNumCand) {
		// Overwrites LASTNUMCAND with the value just computed.
		String sql = "UPDATE LY_CONCURSO SET LASTNUMCAND = :lastNumCand WHERE CONCURSO = :codConcurso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("lastNumCand", lastNumCand);
		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Verifica se o codigo informado excessao ja nao esta cadastrado
	 * 
	 * @param codCandidato
	 */
	private void validCandFornecidoExcecaoComTrue(String codCandidato) {
		// Throws when the code exists for any concurso.
		String sql = "SELECT 1 FROM LY_CANDIDATO WHERE CANDIDATO = :codCandidato ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCandidato", codCandidato);
		boolean existeCandidato = getRepositorio().existeRegistroSql(sql, params);
		if (existeCandidato) {
			throw new LyceumException(
					MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.candidato.ja.cadastrado", codCandidato));
		}
	}

	/**
	 * Each non-empty argument adds an AND filter; pessoa, aluno and dates are bound as given. Rows
	 * join the concurso, and left-join person and student names, which stay null when absent.
	 */
	@Override
	public List<DataMap> listarDadoCandidato(String concurso, String aluno, String pessoa, String candidato,
			String situacao, String ativo, Date dataAtendimento, Date dataInscricao,
			QueryAttributes queryAttributes) {
		String sql = " " + " SELECT ";
		sql += " CAN.CONCURSO,";
		sql += " CON.DESCRICAO, ";
		sql += " CAN.CANDIDATO, ";
		sql += " CAN.NOME_COMPL AS NOME_CANDIDATO, ";
		sql += " CAN.PESSOA, ";
		sql += " P.NOME_COMPL AS NOME_PESSOA, ";
		sql += " CAN.ALUNO, ";
		sql += " A.NOME_COMPL AS NOME_ALUNO, ";
		sql += " CAN.SIT_CANDIDATO_VEST, ";
		sql += " CON.STATUS, ";
		sql += " CON.TIPO_CONCURSO, ";
		sql += " CAN.DT_ATENDIMENTO, ";
		sql += " CAN.DT_INSCRICAO ";
		sql += " FROM LY_CANDIDATO CAN ";
		sql += " INNER JOIN LY_CONCURSO CON ON CAN.CONCURSO = CON.CONCURSO ";
		sql += " LEFT JOIN LY_PESSOA P ON CAN.PESSOA = P.PESSOA ";
		sql += " LEFT JOIN LY_ALUNO A ON CAN.ALUNO = A.ALUNO ";
		// WHERE 1 = 1 lets each optional filter start with AND.
		sql += " WHERE 1 = 1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " " + " AND CAN.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " " + " AND CAN.ALUNO = :aluno ";
			params.put("aluno", aluno);
		}
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += " " + "  AND CAN.PESSOA = :pessoa ";
			params.put("pessoa", pessoa);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += " " + " AND CAN.CANDIDATO = :candidato ";
			params.put("candidato", candidato);
		}
		if (!Validacoes.ehNullOuVazio(situacao)) {
			sql += " " + " AND CAN.SIT_CANDIDATO_VEST = :situacao ";
			params.put("situacao", situacao);
		}
		// Only "S" restricts to active concursos; any other value leaves them unfiltered.
		if (!Validacoes.ehNullOuVazio(ativo) && ativo.equals("S")) {
			sql += " " + " AND CON.STATUS ='Ativo' ";
		}
		// Dates match by equality, so a stored value with a time part matches only an argument
		// with the same time.
		if (!Validacoes.ehNullOuVazio(dataAtendimento)) {
			sql += " " + " AND CAN.DT_ATENDIMENTO =:dataAtendimento ";
			params.put("dataAtendimento", dataAtendimento);

		}
		if (!Validacoes.ehNullOuVazio(dataInscricao)) {
			sql += " " + " AND CAN.DT_INSCRICAO  =:dataInscricao ";
			params.put("dataInscricao", dataInscricao);

		}
		sql += " " + " ORDER BY CAN.CANDIDATO ";
		return getRepositorio().buscarSqlMap(sql, params, queryAttributes);
	}

	/**
	 * Pesquisa de candidatos
	 * 
	 * @param candidato
	 * @param nomeCandidato
	 * @param concurso
	 * @param curso
	 * @return retorna lista de candidatos ou candidato(1 elemento da lista)
	 */
	public List<DataMap> listarCandidatos(String candidato, String nomeCandidato, String concurso, String curso) {
		// The LEFT JOIN to LY_CURSO_VEST by area exists for the curso filter. DISTINCT collapses
		// the repeats it creates, since no LY_CURSO_VEST column is selected.
		String sql = "SELECT DISTINCT \r\n" + "  C.CANDIDATO \r\n" + "  ,C.NOME_COMPL\r\n"
				+ "  ,C.SIT_CANDIDATO_VEST \r\n" + "  ,C.CONCURSO \r\n" + "  ,C.NOME_MAE \r\n" + "  ,C.CPF \r\n"
				+ "  ,C.RG_NUM \r\n" + "  ,C.DT_INSCRICAO \r\n" + "FROM  \r\n" + "  LY_CANDIDATO C  \r\n"
				+ "LEFT JOIN LY_CURSO_VEST CV  \r\n" + "  ON CV.CONCURSO = C.CONCURSO  \r\n" + "  AND CV.AREA = C.AREA   \r\n" + "WHERE 1 = 1 \r\n";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "  AND C.CONCURSO = :concurso \r\n";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += "  AND C.CANDIDATO = :candidato \r\n";
			params.put("candidato", candidato);
		}
		if (!Validacoes.ehNullOuVazio(nomeCandidato)) {
			sql += " AND C.NOME_COMPL LIKE :nomeCandidato \r\n";
			// The name filter matches anywhere: "ana" becomes "%ana%".
			params.put("nomeCandidato", new StringBuilder("%").append(nomeCandidato).append("%").toString());

		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CV.CURSO_VEST = :curso \r\n";
			params.put("curso", curso);
		}
		sql += " ORDER BY C.NOME_COMPL, C.CONCURSO \r\n";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Both search overloads leave candidate code empty and delegate to listarCandidatos.
	 */
	@Override
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso) {
		return listarCandidatos(null, nomeCandidato, concurso, null);
	}

	@Override
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso, String curso) {
		return listarCandidatos(null, nomeCandidato, concurso, curso);
	}

	@Override
	public DataMap getCandidatoSearch(String candidato, String concurso) {
		// An empty DataMap is returned when either key is missing or the search does not return
		// exactly one row, never null.
		if (Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}
		List<DataMap> listaMap = listarCandidatos(candidato, null, concurso, null);
		if (listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		}
		return new DataMap();
	}

	@Override
	public DataMap getCandidatoSearch(String candidato, String concurso, String curso) {
		if (Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}
		List<DataMap> listaMap = listarCandidatos(candidato, null, concurso, curso);
		if (listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		}
		return new DataMap();
	}

	@Override
	public Ly_candidato getCandidatoCaptacao(String candidato, String concurso, String aluno, String pessoa,
			String situacao) {
		// Missing keys or a result other than exactly one row give an empty Ly_candidato. pessoa
		// must be numeric when given, since Long.parseLong converts it.
		if (Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(concurso)) {
			return new Ly_candidato();
		}
		List<Ly_candidato> listaCandidato = listarCandidatoCaptacao(concurso, aluno,
				Validacoes.ehNullOuVazio(pessoa) ? null : Long.parseLong(pessoa), situacao, candidato, null);
		if (listaCandidato != null && listaCandidato.size() == 1) {
			return listaCandidato.get(0);
		}
		return new Ly_candidato();
	}

	@Transactional
	public void removeCandidato(String concurso, String concursoParcial) {
		// Deletes the partial concurso's candidates that are linked to the parent through
		// LY_CONCURSO_CONTINUO and have neither options nor grades in the partial concurso;
		// candidates with either are kept.
		String sql = "  DELETE LY_CANDIDATO                                                                                  WHERE CONCURSO = :concursoParcial                                                                  AND CANDIDATO IN                                                                                        (SELECT s.CANDIDATO FROM LY_CONCURSO_CONTINUO V                                                      INNER JOIN LY_CANDIDATO S ON v.CONCURSO_PARCIAL = s.concurso                                       WHERE v.CONCURSO = :concurso                                                                        AND CONCURSO_PARCIAL = :concursoParcial                                                          " + " AND NOT EXISTS (SELECT CANDIDATO FROM LY_OPCOES_VEST v                                                    WHERE v.CANDIDATO = s.CANDIDATO AND CONCURSO = :concursoParcial)                          " + " AND NOT EXISTS (SELECT CANDIDATO FROM LY_NOTAS_VEST n                                                     WHERE n.CANDIDATO = s.CANDIDATO AND CONCURSO = :concursoParcial)                         "
				+ " )                                                                                       ";
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		params.put("concursoParcial", concursoParcial);
		getRepositorio().executaSQL(sql, params);
	}

	@Transactional
	public void insereCandidato(String concurso, String concursoParcial, String concursoParcialAnterior,
			Short ordem) {
		// Decides the source candidates. When the previous partial concurso has convocations, only
		// parent-concurso candidates with a convocation there are copied; otherwise every
		// parent-concurso candidate qualifies.
		String sql1 = "SELECT 1 FROM LY_CONVOCADOS_VEST WHERE CONCURSO = :concursoParcialAnterior ";
		DataMap param1 = new DataMap();
		param1.put("concursoParcialAnterior", concursoParcialAnterior);
		boolean anteriorTemConvocados = getRepositorio().existeRegistro(sql1, param1);
		String sql2 = new String();
		DataMap params2 = new DataMap();
		if (anteriorTemConvocados) {
			sql2 = " SELECT c.* from LY_CANDIDATO c JOIN LY_CONVOCADOS_VEST cv ON c.CANDIDATO = cv.CANDIDATO ";
			sql2 += " WHERE cv.CONCURSO = :concursoParcialAnterior ";
			params2.put("concursoParcialAnterior", concursoParcialAnterior);
		} else {
			sql2 += " SELECT c.* FROM LY_CANDIDATO c WHERE 1 = 1 ";
		}
		// Either way, only Inscrito or Confirmado candidates of the parent concurso are taken.
		sql2 += " AND c.CONCURSO = :concurso AND (c.SIT_CANDIDATO_VEST = 'Inscrito' OR c.SIT_CANDIDATO_VEST = 'Confirmado') ";
		params2.put("concurso", concurso);
		List<Ly_candidato> candidatosOrigem = getRepositorio().buscarSQLDTO(sql2, params2, Ly_candidato.class);
		for (Ly_candidato candidato : candidatosOrigem) {
			String sql3 = " SELECT 1 FROM LY_CANDIDATO WHERE CONCURSO = :concursoParcial AND CANDIDATO =:candidato ";
			DataMap params3 = new DataMap();
			params3.put("concursoParcial", concursoParcial);
			params3.put("candidato", candidato.getCandidato());
			boolean jaInscritoNoParcial = getRepositorio().existeRegistroSql(sql3, params3);
			// A candidate is copied only when not yet in the partial concurso, when ordem is at
			// least its etapa_ingresso, and when it is not disqualified. getDesclassificado and
			// getEtapa_ingresso are used without null checks, so both must be set.
			if (!jaInscritoNoParcial && ordem >= candidato.getEtapa_ingresso() && !candidato.getDesclassificado().equals("S")) {
				// The copy keeps the candidate code and personal data but clears room, scores,
				// classification and every boleto field. It starts as Inscrito, not exempt.
				candidato.setConcurso(concursoParcial);
				candidato.setSala(null);
				candidato.setTotal_pontos(null);
				candidato.setBoleto_pago(null);
				candidato.setBoleto_dt_pagamento(null);
				candidato.setBoleto_via(null);
				candidato.setBoleto_nosso_numero(null);
				candidato.setBoleto_cod_barras(null);
				candidato.setBoleto_ipte(null);
				candidato.setBol_dt_venc(null);
				candidato.setAutenticacao(null);
				candidato.setBoleto_valor(null);
				candidato.setBoleto_tipo_pagamento(null);
				candidato.setBoleto_valor_pago(null);
				candidato.setMedia_padronizada(null);
				candidato.setMedia_simples(null);
				candidato.setClassificacao(null);
				candidato.setClassif_curso(null);
				candidato.setSit_candidato_vest("Inscrito");
				candidato.setIsento("N");
				candidato.setObservacao(null);
				// Only ordem equal to etapa_ingresso gives "Novo", since larger etapas were
				// filtered out. Ordem 3 with etapa 3 gives Novo, and with etapa 2 gives Não
				// Renovado.
				if (ordem <= candidato.getEtapa_ingresso()) {
					candidato.setEtapa_situacao("Novo");
				} else {
					candidato.setEtapa_situacao("Não Renovado");
				}
				// The adjusted copy is handed to the inherited incluir.
				incluir(candidato);
			}
		}
	}

	@Override
	@Transactional
	public void replicaCandidato(String concurso, String concursoParcial, Short ordem) {
		// Nothing happens for a missing argument or an ordem of 1 or less, because the first
		// partial concurso has no predecessor.
		if (Validacoes.ehNullOuVazio(concurso) || Validacoes.ehNullOuVazio(concursoParcial)
				|| Validacoes.ehNullOuVazio(ordem) || ordem <= 1) {
			return;
		} else {
			String sql = "SELECT * FROM LY_CONCURSO_CONTINUO WHERE CONCURSO = :concurso AND ORDEM = :ordemAnterior ";
			DataMap params = new DataMap();
			params.put("concurso", concurso);
			Short ordemAnterior = (short) (ordem - 1);
			params.put("ordemAnterior", ordemAnterior);
			List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);
			// At least one LY_CONCURSO_CONTINUO row must exist for the previous ordem, since
			// get(0) is read without a check. With ordem 4 the predecessor is the row with ordem
			// 3.
			String concursoParcialAnterior = retorno.get(0).getString("CONCURSO_PARCIAL");
			String sql1 = " SELECT COUNT(s.CANDIDATO) TOTAL_CANDIDATOS"
					+ "                             FROM LY_CONCURSO_CONTINUO V                                            INNER JOIN LY_CANDIDATO S ON v.CONCURSO_PARCIAL = s.CONCURSO           WHERE v.CONCURSO = :concurso AND CONCURSO_PARCIAL = :concursoParcial  ";
			DataMap params1 = new DataMap();
			params1.put("concurso", concurso);
			params1.put("concursoParcial", concursoParcial);
			DataMap retorno1 = getRepositorio().buscaResultadoUnicoSql(sql1, params1);
			Long toatlCandidatos = retorno1.getLong("TOTAL_CANDIDATOS");
			// Existing candidates of the target partial concurso are removed first, within the
			// rules of removeCandidato.
			if (toatlCandidatos > 0) {
				removeCandidato(concurso, concursoParcial);
			}
			// insereCandidato receives the previous ordem, so with ordem 4 its eligibility and
			// Novo tests compare etapa_ingresso with 3.
			insereCandidato(concurso, concursoParcial, concursoParcialAnterior, ordemAnterior);
		}
	}

	@Override
	public List<Ly_candidato> listarCandidatoCaptacao(String concurso, String aluno, Long pessoa, String situacao,
			String candidato, QueryAttributes queryAttributes) {
		// Returns the candidate rows with the concurso's boleto settings, bank name, scheduling
		// and document flags attached. The concurso boleto value is aliased BOLETO_VALOR_CONCURSO
		// so it does not clash with the candidate's own BOLETO_VALOR.
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT \r\n" + "  ca.SIT_CANDIDATO_VEST\r\n" + "  ,ca.*\r\n" + "  ,C.BOLETO_BANCO\r\n"
				+ "  ,C.TEM_BOLETO\r\n" + "  ,C.BOLETO_AGENCIA\r\n" + "  ,C.BOLETO_CONTA_BANCO\r\n"
				+ "  ,C.BOLETO_DIA_VENCIMENTO\r\n" + "  ,C.BOLETO_CONVENIO\r\n" + "  ,C.BOLETO_CARTEIRA\r\n"
				+ "  ,C.BOLETO_ESPECIE_DOC\r\n" + "  ,C.BOLETO_ACEITE\r\n" + "  ,C.BOLETO_ESPECIE\r\n"
				+ "  ,C.BOLETO_INSTRUCOES\r\n" + "  ,C.BOLETO_VALOR BOLETO_VALOR_CONCURSO\r\n" + "  ,C.N_DIAS_VENC_BOL\r\n"
				+ "  ,B.NOME NOME_BANCO\r\n" + "  ,C.AGENDADO\r\n" + "  ,C.MODELO_BOLETO\r\n"
				+ "  ,C.ENTREGA_DOCS \r\n" + "FROM \r\n" + "  LY_CANDIDATO CA\r\n"
				+ "INNER JOIN LY_CONCURSO C \r\n" + "  ON CA.CONCURSO = C.CONCURSO \r\n" + "LEFT JOIN BANCOS B\r\n"
				+ "  ON C.BOLETO_BANCO = B.BANCO \r\n" + "LEFT JOIN LY_PESSOA P \r\n"
				+ "  ON CA.PESSOA = P.PESSOA\r\n" + "WHERE 1=1 \r\n");

		Map<String, Object> parameters = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sb.append("AND CA.CONCURSO = :concurso \r\n");
			parameters.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sb.append("AND CA.aluno = :aluno \r\n");
			parameters.put("aluno", aluno);
		}
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sb.append("AND CA.PESSOA = :pessoa \r\n");
			parameters.put("pessoa", pessoa);
		}
		if (!Validacoes.ehNullOuVazio(situacao)) {
			sb.append("AND CA.SIT_CANDIDATO_VEST = :situacao \r\n");
			parameters.put("situacao", situacao);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sb.append("AND CA.CANDIDATO = :candidato \r\n");
			parameters.put("candidato", candidato);
		}
		sb.append("ORDER BY \r\n" + "  CA.CANDIDATO");
		return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_candidato.class, queryAttributes);
	}

	@Override
	public List<Ly_candidato> listarCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato,
			String candidato) {

		// Same shape as listarCandidatoCaptacao without query attributes, with pessoa bound as a
		// string.
		String sql = "SELECT \r\n" + "  CAN.*\r\n" + "  ,BOLETO_BANCO\r\n" + "  ,C.TEM_BOLETO\r\n"
				+ "  ,C.BOLETO_AGENCIA\r\n" + "  ,C.BOLETO_CONTA_BANCO\r\n" + "  ,C.BOLETO_DIA_VENCIMENTO\r\n"
				+ "  ,C.BOLETO_CONVENIO\r\n" + "  ,C.BOLETO_CARTEIRA\r\n" + "  ,C.BOLETO_ESPECIE_DOC\r\n"
				+ "  ,C.BOLETO_ACEITE\r\n" + "  ,C.BOLETO_ESPECIE\r\n" + "  ,C.BOLETO_INSTRUCOES\r\n"
				+ "  ,C.BOLETO_VALOR BOLETO_VALOR_CONCURSO\r\n" + "  ,N_DIAS_VENC_BOL\r\n" + "  ,B.NOME NOME_BANCO\r\n"
				+ "  ,C.AGENDADO\r\n" + "  ,C.MODELO_BOLETO\r\n" + "  ,C.ENTREGA_DOCS \r\n" + "FROM \r\n"
				+ "  LY_CANDIDATO CAN\r\n" + "INNER JOIN LY_CONCURSO C \r\n" + "  ON CAN.CONCURSO = C.CONCURSO \r\n"
				+ "LEFT JOIN BANCOS B\r\n" + "  ON C.BOLETO_BANCO = B.BANCO \r\n" + "LEFT JOIN LY_PESSOA P \r\n"
				+ "  ON CAN.PESSOA = P.PESSOA\r\n" + "WHERE 1=1\r\n";

		Map<String, Object> parameters = new HashMap<>();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "  AND CAN.CONCURSO = :concurso\r\n";
			parameters.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += "  AND CAN.aluno = :aluno\r\n";
			parameters.put("aluno", aluno);
		}
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += "  AND CAN.PESSOA = :pessoa\r\n";
			parameters.put("pessoa", pessoa);
		}
		if (!Validacoes.ehNullOuVazio(situacaoCandidato)) {
			sql += "  AND CAN.SIT_CANDIDATO_VEST = :situacaoCandidato\r\n";
			parameters.put("situacaoCandidato", situacaoCandidato);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += "  AND CAN.CANDIDATO = :candidato\r\n";
			parameters.put("candidato", candidato);
		}

		sql += "ORDER BY \r\n" + "  CAN.CANDIDATO\r\n";

		return getRepositorio().buscarSQLDTO(sql, parameters, Ly_candidato.class);
	}

	@Override
	public Ly_candidato obterCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato,
			String candidato) {

		// Both keys are required; the first row of the list is returned, or null when none
		// matches.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");
		List<Ly_candidato> listCandidato = listarCandidato(concurso, aluno, pessoa, situacaoCandidato, candidato);
		if (!Validacoes.ehNullOuVazio(listCandidato) && listCandidato.size() > 0) {
			return listCandidato.get(0);
		} else {
			return null;
		}
	}

	@Override
	public void alterarHorarioProva(String codCandidato, String codCurso, Long horarioProva) {
		// The codCurso argument is bound to the CONCURSO column.
		Validacoes.validarCampoObrigatorio(codCandidato, "Candidato");
		Validacoes.validarCampoObrigatorio(codCurso, "Concurso");
		Validacoes.validarCampoObrigatorio(horarioProva, "Horário da Prova");

		String sql = "update LY_CANDIDATO set HORARIO_PROVA = :horarioProva where CANDIDATO = :candidato and CONCURSO = :concurso";

		DataMap param = new DataMap();
		param.put("candidato", codCandidato);
		param.put("concurso", codCurso);
		param.put("horarioProva", horarioProva);

		getRepositorio().executaSQL(sql, param);
	}

	@Override
	public List<DataMap> listaSituacaoCandidato() {
		// Returns the six fixed situation values under the column SITUACAO, produced by UNION with
		// no ORDER BY.
		String sql = "SELECT 'Prospecto' AS SITUACAO                                                                                               "
				+ "UNION SELECT 'Prospecto_2'                                                                                                  "
				+ "UNION SELECT 'Inscrito'                                                                                                     "
				+ "UNION SELECT 'Confirmado'                                                                                                   "
				+ "UNION SELECT 'Cancelado'                                                                                                    "
				+ "UNION SELECT 'Estorno'                                                                                                     ";

		return getRepositorio().buscarSqlMap(sql);
	}

	@Override
	@Transactional
	public Ly_curso_vest obterCursoConvocado(String candidato, String concurso, String cursoVest) {
		// First looks for a convoked regular option of the candidate in an active course, ordering
		// the latest chamada first. When nothing is found it repeats the search in
		// LY_CONVOCADOS_EXTRA_OPCAO.
		String sql = "SELECT cv.*, cur.NOME  FROM LY_CURSO_VEST cv                                              "
				+ "INNER JOIN LY_CURSO cur ON cv.CURSO = cur.CURSO AND cur.ATIVO = 'S'                                "
				+ "INNER JOIN LY_OPCOES_VEST op ON op.CONCURSO = cv.CONCURSO AND                                              "
				+ "op.CURSO_VEST = cv.CURSO_VEST                                                              "
				+ "INNER JOIN LY_CONVOCADOS_VEST conv ON conv.CONCURSO = op.CONCURSO                                              "
				+ "AND conv.CURSO_VEST = op.CURSO_VEST                                                                "
				+ "AND conv.CANDIDATO = op.CANDIDATO                                                      "
				+ "where op.CANDIDATO = :candidato "
				+ " and op.CONCURSO = :concurso "
				+ " and op.CURSO_VEST = :cursoVest "
				+ "      ORDER BY conv.chamada desc, conv.ORDEM ";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("concurso", concurso);
		parameters.put("candidato", candidato);
		parameters.put("cursoVest", cursoVest);

		Ly_curso_vest retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_curso_vest.class);
		if (!Validacoes.ehNullOuVazio(retorno)) {
			return retorno;
		} else {
			sql = " SELECT cv.*, cur.NOME                                                                               "
					+ "FROM LY_CONVOCADOS_EXTRA_OPCAO conv                                                                 "
					+ "INNER JOIN LY_CURSO_VEST cv on conv.CURSO_VEST = cv.CURSO_VEST and conv.CONCURSO = cv.CONCURSO      "
					+ "INNER JOIN LY_CURSO cur ON cv.CURSO = cur.CURSO AND cur.ATIVO = 'S'                                 "
					+ "where conv.CANDIDATO = :candidato                                                                   "
					+ "and conv.CONCURSO = :concurso                                                                       "
					+ "and conv.CURSO_VEST = :cursoVest                                                                    "
					+ "ORDER BY conv.chamada desc   ";
		}

		retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_curso_vest.class);
		return retorno;
	}

	@Override
	@Transactional
	public List<Ly_candidato> listarConvocados(String concurso, String candidatoOuNome,
			QueryAttributes queryAttributes) {

		// Lists unenrolled convocations for concursos that are not "Interno Instituição". Where
		// the concurso demands admission documents, only candidates who delivered them appear.
		String sql = "SELECT  can.CANDIDATO, can.NOME_COMPL, can.PESSOA, can.CONCURSO,  conv.CHAMADA, conv.CURSO_VEST, cur.DESCRICAO,  " + 
				" AJUSTE_VAGAS = case when conv.AJUSTE_VAGAS  = 'N' then '' else 'Sim' end,  " + 
				" cur.TURNO,PER_INGRESSO, ANO_INGRESSO, FACULDADE_CONVENIADA, cur.UNIDADE_FISICA,  " + 
				" conv.CURRICULO, conv.SERIE  " + 
				" FROM LY_CANDIDATO can  " + 
				" inner join LY_CONVOCADOS_VEST conv on  can.CANDIDATO = conv.CANDIDATO and can.CONCURSO = conv.CONCURSO " + 
				" inner join LY_CONCURSO conc on conc.CONCURSO = can.CONCURSO " + 
				" inner join  LY_CURSO_VEST cur on conv.CONCURSO = cur.CONCURSO and conv.CURSO_VEST = cur.CURSO_VEST " + 
				" where 1 = 1 " + 
				" and ((conc.TIPO_CONCURSO IS NOT NULL AND conc.TIPO_CONCURSO <> 'Interno Instituição') OR conc.TIPO_CONCURSO IS NULL) " + 
				" and conv.MATRICULADO = 'N' " + 
				" and ((conc.EXIGE_DOCINGRESSO = 'S' and can.DOC_ENTREGUE = 'S') or (conc.EXIGE_DOCINGRESSO = 'N' and can.DOC_ENTREGUE in ('N','S') ) ) " + 
				" ";


		Map<String, Object> parameters = new HashMap<>();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "  AND CAN.CONCURSO = :concurso ";
			parameters.put("concurso", concurso);
			// With a concurso given, IGNORA_ORDEM_CHAMADA "N" (ignoring case) limits the list to
			// the concurso's current chamada; without a concurso every chamada is listed.
			Ly_concurso lyConcurso = servicoConcursoDAO.obterConcurso(concurso);
			if ("N".equalsIgnoreCase(lyConcurso.getIgnora_ordem_chamada())) {
				sql += "  AND conv.CHAMADA = conc.CHAMADA_ATUAL ";
			}
		}

		if (!Validacoes.ehNullOuVazio(candidatoOuNome)) {
			// The single search term matches either the exact candidate code or any part of the
			// full name.
			sql += "  AND (CAN.CANDIDATO = :candidato or CAN.NOME_COMPl like :nome) ";
			parameters.put("candidato", candidatoOuNome);
			parameters.put("nome", "%" + candidatoOuNome + "%");
		}

		sql += " ORDER BY conv.CHAMADA DESC, can.NOME_COMPL, conv.ORDEM";
		
		return getRepositorio().buscarSQLDTO(sql, parameters, Ly_candidato.class);
	}

	/**
	 * Builds a new person map from the stored one and overwrites only the fields the candidate has
	 * non-empty, so an empty candidate value never clears person data. Several names differ
	 * between the two records: estado_civil goes to est_civil, municipio to end_municipio, and the
	 * comercial, celular and recado phones to fone_com, celular and fone_recados.
	 */
	private void alteraPessoaCandidato(Ly_candidato entidadeNova) {
		
			Ly_pessoa pessoaOld = servicoPessoaDAO.obterLyPessoa(entidadeNova.getPessoa());
			
			Ly_pessoa pessoaNew = new Ly_pessoa();
			// Starting from a full copy keeps every person field the candidate does not carry, and
			// leaves pessoaOld untouched for servicoPessoaDAO.alterar.
			pessoaNew.putAll(pessoaOld);
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_compl()))
				pessoaNew.setNome_compl(entidadeNova.getNome_compl());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_abrev()))
				pessoaNew.setNome_abrev(entidadeNova.getNome_abrev());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSexo()))
				pessoaNew.setSexo(entidadeNova.getSexo());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEstado_civil()))
				pessoaNew.setEst_civil(entidadeNova.getEstado_civil());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf()))
				pessoaNew.setCpf(entidadeNova.getCpf());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEndereco()))
				pessoaNew.setEndereco(entidadeNova.getEndereco());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEnd_num()))
				pessoaNew.setEnd_num(entidadeNova.getEnd_num());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEnd_compl()))
				pessoaNew.setEnd_compl(entidadeNova.getEnd_compl());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getBairro()))
				pessoaNew.setBairro(entidadeNova.getBairro());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCep()))
				pessoaNew.setCep(entidadeNova.getCep());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio()))
				pessoaNew.setEnd_municipio(entidadeNova.getMunicipio());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail()))
				pessoaNew.setE_mail(entidadeNova.getE_mail());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone()))
				pessoaNew.setDdd_fone(entidadeNova.getDdd_fone());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone()))
				pessoaNew.setFone(entidadeNova.getFone());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone_comercial()))
				pessoaNew.setDdd_fone_comercial(entidadeNova.getDdd_fone_comercial());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone_comercial()))
				pessoaNew.setFone_com(entidadeNova.getFone_comercial());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone_celular()))
				pessoaNew.setDdd_fone_celular(entidadeNova.getDdd_fone_celular());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone_celular()))
				pessoaNew.setCelular(entidadeNova.getFone_celular());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone_recado()))
				pessoaNew.setDdd_fone_recado(entidadeNova.getDdd_fone_recado());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone_recado()))
				pessoaNew.setFone_recados(entidadeNova.getFone_recado());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getNecessidade_especial()))
				pessoaNew.setNecessidade_especial(entidadeNova.getNecessidade_especial());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()))
				pessoaNew.setPassaporte(entidadeNova.getPassaporte());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_pai()))
				pessoaNew.setNome_pai(entidadeNova.getNome_pai());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_mae()))
				pessoaNew.setNome_mae(entidadeNova.getNome_mae());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_pai()))
				pessoaNew.setFormacao_pai(entidadeNova.getFormacao_pai());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_mae()))
				pessoaNew.setFormacao_mae(entidadeNova.getFormacao_mae());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCor_raca()))
				pessoaNew.setCor_raca(entidadeNova.getCor_raca());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc()))
				pessoaNew.setDt_nasc(entidadeNova.getDt_nasc());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()))
				pessoaNew.setPais_nasc(entidadeNova.getPais_nasc());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getNacionalidade()))
				pessoaNew.setNacionalidade(entidadeNova.getNacionalidade());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio_nasc()))
				pessoaNew.setMunicipio_nasc(entidadeNova.getMunicipio_nasc());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()))
				pessoaNew.setPais_nasc(entidadeNova.getPais_nasc());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEnd_pais()))
				pessoaNew.setEnd_pais(entidadeNova.getEnd_pais());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio()))
				pessoaNew.setEnd_municipio(entidadeNova.getMunicipio());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_tipo()))
				pessoaNew.setRg_tipo(entidadeNova.getRg_tipo());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_num()))
				pessoaNew.setRg_num(entidadeNova.getRg_num());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_emissor()))
				pessoaNew.setRg_emissor(entidadeNova.getRg_emissor());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_uf()))
				pessoaNew.setRg_uf(entidadeNova.getRg_uf());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp()))
				pessoaNew.setRg_dtexp(entidadeNova.getRg_dtexp());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getObs()))
				pessoaNew.setObs(entidadeNova.getObs());

			// Person is updated unless the candidate explicitly disables it
			Boolean alterarPessoa = true;
			if (!Validacoes.ehNullOuVazio(entidadeNova.get("ALTERAR_PESSOA"))) {
				alterarPessoa = entidadeNova.getBoolean("ALTERAR_PESSOA");
			}
			
			// alterar receives both versions, the stored one and the merged one.
			if (alterarPessoa) {
				servicoPessoaDAO.alterar(pessoaOld, pessoaNew);
			}
	}

	/**
	 * Listar Candidatos por oferta e situacao. Situacao desconhecida retorna lista vazia.
	 */
	@Override
	public List<DataMap> listarCandidatosSituacaoPorOferta(Long ofertaCurso, String situacaoCandidato,
			QueryAttributes qa) {
		// Picks one fixed query per situation keyword, compared ignoring case, each bound to the
		// oferta parameter. An unknown keyword returns an empty list without querying. Column sets
		// differ: CANCELADOS, PAGOS and NAOPAGOS rows carry no CONCURSO column.
		String sql = null;
		if ("INTERESSADOS".equalsIgnoreCase(situacaoCandidato)) {
			// Interested people are not candidates, so CANDIDATO, CONCURSO and ALUNO come back as
			// NULL.
			sql = "select NULL AS CANDIDATO, NULL AS CONCURSO, NULL AS ALUNO,  OCI.NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_CELULAR,'') + ' ' + CELULAR as CELULAR, EMAIL AS EMAIL "
					+ " from LY_OFERTA_CURSO_INTERESSE oci "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OCI.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where oci.OFERTA_DE_CURSO = :oferta ";

		} else if ("ESPERA".equalsIgnoreCase(situacaoCandidato)) {
			// Waiting list: pre-enrolment rows of offers without a concurso whose ALOCADO is null
			// or "N".
			sql = "select A.CANDIDATO AS CANDIDATO, A.CONCURSO AS CONCURSO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_PRE_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where o2.CONCURSO is null " + " and oo.OFERTA_DE_CURSO = :oferta and isnull(pm.ALOCADO,'N') = 'N'";

		} else if ("PREMATRICULADOS".equalsIgnoreCase(situacaoCandidato)) {
			// Allocated pre-enrolments of concurso-free offers, united with convoked candidates of
			// the offer whose student has any pre-enrolment.
			sql = "select A.CANDIDATO AS CANDIDATO, A.CONCURSO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME,  "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_PRE_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where o2.CONCURSO is null and oo.OFERTA_DE_CURSO = :oferta and pm.ALOCADO = 'S' " + " UNION "
					+ " select c.CANDIDATO, c.CONCURSO, a.ALUNO, c.NOME_COMPL AS NOME,  "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato c " + "  join VW_aluno a on c.candidato = a.candidato and c.concurso = a.concurso "
					+ " join LY_OPCOES_PROC_SELETIVO OP on c.concurso=op.concurso and c.candidato = op.candidato "
					+ " join LY_CONVOCADOS_VEST cv on op.concurso=cv.concurso and op.candidato=cv.candidato and op.ordem=cv.ordem "
					+ " JOIN ly_oferta_curso OC ON OC.OFERTA_DE_CURSO = OP.OFERTA_DE_CURSO "
					+ "AND OC.CURSO=A.CURSO AND OC.TURNO=A.TURNO AND OC.CURRICULO=A.CURRICULO "
					+ " where  exists (select 1 from ly_pre_matricula where aluno = a.aluno) "
					+ " and oc.oferta_de_curso = :oferta ";

		} else if ("MATRICULADOS".equalsIgnoreCase(situacaoCandidato)) {
			// Enrolments not cancelled, locked or dispensed, from concurso-free offers and from
			// convoked candidates of the offer.
			sql = "select A.CANDIDATO AS CANDIDATO, A.CONCURSO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where o2.CONCURSO is null and oo.OFERTA_DE_CURSO = :oferta and SIT_MATRICULA not in ('Cancelado','Trancado','Dispensado') "
					+ " UNION " + " select c.CANDIDATO, C.CONCURSO, a.ALUNO, c.NOME_COMPL AS NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato c " + "  join VW_aluno a on c.candidato = a.candidato and c.concurso = a.concurso "
					+ " join LY_OPCOES_PROC_SELETIVO OP on c.concurso=op.concurso and c.candidato = op.candidato "
					+ " join LY_CONVOCADOS_VEST cv on op.concurso=cv.concurso and op.candidato=cv.candidato and op.ordem=cv.ordem "
					+ " JOIN ly_oferta_curso OC ON OC.OFERTA_DE_CURSO = OP.OFERTA_DE_CURSO "
					+ "AND OC.CURSO=A.CURSO AND OC.TURNO=A.TURNO AND OC.CURRICULO=A.CURRICULO "
					+ " where  exists (select 1 from LY_MATRICULA where aluno = a.aluno and SIT_MATRICULA not in ('Cancelado','Trancado','Dispensado'))" + "  and OC.oferta_de_curso = :oferta ";

		} else if ("INSCRITOS".equalsIgnoreCase(situacaoCandidato)) {
			// Candidates whose first option (ORDEM 1) is this offer and who are still Inscrito.
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Inscrito'";

		} else if ("CONFIRMADOS".equalsIgnoreCase(situacaoCandidato)) {
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Confirmado'";

		} else if ("CANCELADOS".equalsIgnoreCase(situacaoCandidato)) {
			// Cancelled, locked or dispensed enrolments, united with candidates cancelled in the
			// selection process for the offer.
			sql = "select A.CANDIDATO AS CANDIDATO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME,  "
					+ "isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where  o2.CONCURSO is null and oo.OFERTA_DE_CURSO = :oferta and SIT_MATRICULA in ('Cancelado','Trancado','Dispensado') "
					+ " UNION " + " select ca.CANDIDATO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  inner join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Cancelado' ";

		} else if ("PROSPECTO".equalsIgnoreCase(situacaoCandidato)) {
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Prospecto'";

		} else if ("PROSPECTO2".equalsIgnoreCase(situacaoCandidato)) {
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Prospecto_2'";

		} else if ("CONVOCADOS".equalsIgnoreCase(situacaoCandidato)) {
			// A convocation counts only when it is the candidate's lowest-order convocation and
			// not yet enrolled.
			sql = "select ca.CANDIDATO, CA.CONCURSO, CA.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  FROM LY_CANDIDATO CA " + "          inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO "
					+ "          inner join LY_CONVOCADOS_VEST cv on op.concurso=cv.concurso and op.candidato=cv.candidato"
					+ "          inner join ly_oferta_curso oc ON OC.OFERTA_DE_CURSO = OP.OFERTA_DE_CURSo and oc.CURSO_OFERTADO = CV.CURSO_VEST "

					+ "          INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + "         WHERE oc.OFERTA_DE_CURSO = :oferta " + "          and cv.ORDEM = (select min(cv2.ordem) from LY_CONVOCADOS_VEST cv2 where cv2.candidato = ca.candidato and cv2.concurso = ca.concurso)"
					+ "          and isnull(CV.MATRICULADO,'N') = 'N' ";

		} else if ("PAGOS".equalsIgnoreCase(situacaoCandidato)) {
			// Paid means a payment type is recorded and the situation is not Estorno, or an offer
			// purchase whose charge value is zero or less.
			sql = "select ca.CANDIDATO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_candidato ca " + "  left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta "
					+ " and op.ORDEM = 1 " + " AND CA.BOLETO_TIPO_PAGAMENTO is not null AND CA.SIT_CANDIDATO_VEST <> 'Estorno' " + " union "
					+ " select A.CANDIDATO AS CANDIDATO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_compra_oferta co " + "  inner join VW_ALUNO a on co.ALUNO = a.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + "  inner join vw_cobranca c "
					+ " on c.cobranca = CO.cobranca " + " where co.oferta_de_curso = :oferta and  c.valor <= 0";

		} else if ("NAOPAGOS".equalsIgnoreCase(situacaoCandidato)) {

			// Complement of PAGOS: no payment type or situation Estorno, or a purchase charge
			// above zero.
			sql = "select ca.CANDIDATO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_candidato ca " + "  left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta and op.ORDEM = 1  AND (CA.BOLETO_TIPO_PAGAMENTO is null or CA.SIT_CANDIDATO_VEST = 'Estorno') "
					+ " union "
					+ " select A.CANDIDATO AS CANDIDATO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_compra_oferta co " + "  INNER join VW_ALUNO a on co.ALUNO = a.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + "  inner join vw_cobranca c "
					+ " on c.cobranca = CO.cobranca " + " where co.oferta_de_curso = :oferta and  c.valor > 0";

		} else
			return new ArrayList<DataMap>();

		DataMap params = new DataMap();
		params.put("oferta", ofertaCurso);

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params, qa);

		return retorno;
	}

	@Override
	public List<DataMap> listarCandidatosSituacaoPorConcurso(String concurso, String situacaoCandidato,
			QueryAttributes qa) {
		String sql = null;

		// Same keyword dispatch for a whole concurso; unknown keywords give an empty list.
		// CONVOCADOS yields one row per convocation row of the candidate.
		if ("PREMATRICULADOS".equalsIgnoreCase(situacaoCandidato))
			sql = " select ca.CANDIDATO, ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,   " + "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  "
					+ "from ly_candidato ca   "
					+ "INNER join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND EXISTS (SELECT TOP 1 1 FROM LY_PRE_MATRICULA M WHERE M.ALUNO = A.ALUNO)";
		else if ("MATRICULADOS".equalsIgnoreCase(situacaoCandidato))
			sql = " select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,  "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  "
					+ "from ly_candidato ca   " + "INNER join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND EXISTS (SELECT TOP 1 1 FROM LY_MATRICULA M WHERE M.ALUNO = A.ALUNO "
					+ " and sit_matricula not in ('Cancelado','Trancado','Dispensado'))";
		else if ("INSCRITOS".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  " + "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Inscrito'";
		else if ("CONFIRMADOS".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  " + "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Confirmado'";
		else if ("CANCELADOS".equalsIgnoreCase(situacaoCandidato))
			sql = " select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  " + "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Cancelado' ";
		else if ("PROSPECTO".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND  CA.SIT_CANDIDATO_VEST = 'Prospecto'";
		else if ("PROSPECTO2".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Prospecto_2'";
		else if ("CONVOCADOS".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL   " + "from ly_candidato ca    "
					+ "inner join LY_CONVOCADOS_VEST cv on cv.CANDIDATO = CA.CANDIDATO and cv.CONCURSO = CA.CONCURSO    "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO   " + "where ca.CONCURSO = :concurso ";
		
		else if ("PAGOS".equalsIgnoreCase(situacaoCandidato))
			sql =  "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,  isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL   " + 
					"from ly_candidato ca   " + 
					"left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "+ 
					"where ca.CONCURSO = :concurso "+
					" AND CA.BOLETO_TIPO_PAGAMENTO is not null AND CA.SIT_CANDIDATO_VEST <> 'Estorno' ";
		else
			return new ArrayList<DataMap>();

		DataMap params = new DataMap();
		params.put("concurso", concurso);

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params, qa);

		return retorno;
	}

	@Override
	public boolean existeCandidatoInscritoNoConcurso(String nomeCandidato, String dtNascCandidato, String concursoCandidato) {

		// All three inputs are required. The birth date arrives as text and the database casts it
		// to DATE.
		Validacoes.validarCampoObrigatorio(nomeCandidato, "Nome do candidato");
		Validacoes.validarCampoObrigatorio(dtNascCandidato, "Data de nascimento");
		Validacoes.validarCampoObrigatorio(concursoCandidato, "Concurso");

		// Only concursos flagged ENSINO_BASICO "S" are searched, with name and birth date compared
		// exactly.
		final String sql = "SELECT 1 AS RESULT FROM LY_CANDIDATO c " + "                                                                    "
				+ "INNER JOIN LY_CONCURSO con ON c.CONCURSO = con.CONCURSO                                                              "
				+ "WHERE c.NOME_COMPL = CAST (:nomeCandidato AS VARCHAR(100))                                                       "
				+ "AND c.DT_NASC = CAST(:dtNascCandidato AS DATE)                                                                   "
				+ "AND c.CONCURSO = CAST(:concursoCandidato AS VARCHAR(20) )                                                        "
				+ "AND con.ENSINO_BASICO = 'S'                                                                                    ";

		final Map<String, Object> params = new HashMap<>();
		params.put("nomeCandidato", nomeCandidato);
		params.put("dtNascCandidato", dtNascCandidato);
		params.put("concursoCandidato", concursoCandidato);

		final boolean resultado = getRepositorio().existeRegistroSql(sql, params);
		Validacoes.validarCampoObrigatorio(resultado, "Resultado");
		return resultado;
	}

	/**
	 * Runs for insert and alteration only, before the entity is stored.
	 */
	@Override
	protected void preOperacao(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {				
			// Abbreviated names longer than 50 characters are cut down to the first and last word
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_abrev()) && entidadeNova.getNome_abrev().length() > 50) {
				// A 60-character name "W1 W2 W3 W4" keeps only its first and last space-separated
				// parts, giving "W1 W4".
				final String[] nomeEmPartes = entidadeNova.getNome_abrev().split(" ");
				entidadeNova.setNome_abrev(nomeEmPartes[0] + " " + nomeEmPartes[nomeEmPartes.length -1 ]);
			}			
		}
	}
}
