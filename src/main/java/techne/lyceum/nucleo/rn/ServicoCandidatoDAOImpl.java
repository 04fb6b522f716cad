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

@Service("servicoCandidatoDAO")
public class ServicoCandidatoDAOImpl extends ServicoCandidatoDAOBase implements ServicoCandidatoDAO
{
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
	@Autowired private HadesON hadesON;
	@Autowired private ServicoAvaliacaoInstitucional servicoAvaliacaoInstitucional;
	
	/**
	 * Set from the concurso's simulated indicator on every insert or alteration, then read later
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
		// Returns null when the candidate has no option with that order in the concurso.
		String sql = "SELECT CURSO_VEST as curso_vest FROM LY_OPCOES_VEST WHERE CONCURSO = :codConcurso AND CANDIDATO = :codCandidato                               AND ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("ordem", ordem);
		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		return resultadoMap == null ? null : resultadoMap.getString("curso_vest");
	}
	
	
	
	/**
	 * Validates and completes a candidate before it is persisted. The steps run in a fixed order.
	 * First the concurso is required and its simulated flag is loaded. Insertion then fills
	 * defaults and sets the candidate code. Insertion and alteration share the field checks and
	 * the derived status and dates. Alteration alone enforces the pessoa and boleto rules,
	 * insertion alone has a final password fallback, and removal alone checks dependents. On
	 * insertion entidadeVelha is treated as absent, so comparisons against it fall back to "".
	 * Removal reads only entidadeVelha. Every rejection is a LyceumException carrying a message
	 * key.
	 */
	@Override
	protected void validarOperacao(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao)
	{
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			// Loaded before the insertion defaults because the candidate-code branch below depends
			// on it.
			ehSimulado = servicoConcurso.obterIndicadorSimuladoDoConcurso(entidadeNova.getConcurso());
		}
		if (operacao.equals(OperacaoDAO.INSERCAO))
		{
			// Overwrites modo_selecao_orig only when both fields are already filled. An empty
			// original is filled near the end of the shared checks instead.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao_orig())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao()))
			{
				entidadeNova.setModo_selecao_orig(entidadeNova.getModo_selecao());
			}
			
			// Insertion defaults. Flags become "S" or "N" and countries become "Brasil", so the
			// mandatory "S"/"N" checks further down pass for omitted fields. The "Brasil" default
			// also makes the Brazilian RG rules apply when RG is mandatory.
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
			// In a simulated concurso the candidate code is the student code. Otherwise an empty
			// code is generated from the concurso and the registration location, and a supplied
			// code is validated only when the concurso is not simulated.
			if (ehSimulado && !Validacoes.ehNullOuVazio(entidadeNova.getAluno()))
			{
				entidadeNova.setCandidato(entidadeNova.getAluno());
			}
			else if (Validacoes.ehNullOuVazio(entidadeNova.getCandidato()))
			{
				String codCandidatoGerado = geraCodCandidato(entidadeNova.getConcurso(),
					entidadeNova.getLocal_inscricao());
				entidadeNova.setCandidato(codCandidatoGerado);
			}
			else if (!ehSimulado)
			{
				validCandFornecidoExcecaoComTrue(entidadeNova.getCandidato());
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getSenha_web()))
			{
				// A password is generated here on insertion. The insertion block at the end fills
				// it only if it is still empty.
				entidadeNova.setSenha_web(LyceumGlobal.randomPassword(null));
			}
			if(Validacoes.ehNullOuVazio(entidadeNova.getBoleto_pago()))
			{
				entidadeNova.setBoleto_pago("N");
			}
			// The linked pessoa is updated before the shared validations run. On alteration this
			// is repeated after the pessoa is confirmed unchanged.
			if(entidadeNova.getPessoa() != null)
            {
                alteraPessoaCandidato(entidadeNova);
            }
			
		}
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			// Repeated after insertion so that a generated or copied candidate code is required
			// before the stored procedure and the queries use it.
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCandidato(), "Candidato");

			S_pessoa_candidato_obrig.Params parametrosPessoaCandidatoObrig = new S_pessoa_candidato_obrig.Params();
			parametrosPessoaCandidatoObrig.setCandidato(entidadeNova.getCandidato());
			parametrosPessoaCandidatoObrig.setConcurso(entidadeNova.getConcurso());
			S_pessoa_candidato_obrig.execute(getRepositorio(), parametrosPessoaCandidatoObrig);
			// The concurso is read once and used below without a null check, so it must exist.
			Ly_concurso ly_concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());

			Ly_aluno ly_aluno = null;
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAluno()))
			{
				ly_aluno = servicoAlunoDAO.obterAluno(entidadeNova.getAluno());
			}

			// The date has no time part. A birth date or RG date equal to today passes the strict
			// after() checks.
			Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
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
			if(entidadeNova.getDt_nasc() != null)
			{
				if(entidadeNova.getDt_nasc().after(dataAtual))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.dataNascimento.futura"));
				}

				// The minimum age applies only when the concurso defines one and a birth date was
				// given.
				Short idadeMinima = servicoConcurso.obterIdadeMinimaDoConcurso(entidadeNova.getConcurso());
				if (idadeMinima != null)
				{
					long idadeEmDias = DataUtil.obterDiferencaEntreDatas(entidadeNova.getDt_nasc(), dataAtual);
					// Age is whole days divided by 365, with leap days ignored. For example, 6570
					// days gives 18, and that count is reached a few days before the 18th
					// birthday.
					Short idadeCandidato = (short) (idadeEmDias / 365);
					if(idadeCandidato < idadeMinima)
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.abaixo.idade.minima"));
					}
				}
			}
			
			// These RG date checks run only when RG is configured as mandatory. The same dates are
			// checked again, without that condition, when the mandatory-data procedure returns its
			// parameters.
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

			if (ehSimulado != null && !ehSimulado)
			{
				if (!Validacoes.ehNullOuVazio(entidadeNova.getNacionalidade()))
				{
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("nacionalidade", entidadeNova.getNacionalidade());
					boolean existeNacionalidade = getRepositorio().existeRegistroSql("SELECT 1 FROM Nacionalidade WHERE nacionalidade = :nacionalidade ", params);
					
					if(!existeNacionalidade)
					{
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nacionalidade.nao.cadastrada"));
					}
				}
				
				// The country is compared to "BRASIL" ignoring case, so the "Brasil" default
				// matches. The UF must exist in Uf, not just be filled.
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

			// The area is always required. It must exist, and it must also be linked to this
			// concurso through the AreaConcurso composite key.
			if(Validacoes.ehNullOuVazio(entidadeNova.getArea()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.area.nao.informado"));
			}
			if(!getRepositorio().existeId(entidadeNova.getArea(), Area.class))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.area.invalido"));
			}
			if(!getRepositorio().existeId(new AreaConcursoId(entidadeNova.getArea(), entidadeNova.getConcurso()), AreaConcurso.class))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.area.concurso.invalido"));
			}

			// Reached only on alteration when the area actually changes. getArea() is known to be
			// non-null here.
			if (operacao.equals(OperacaoDAO.ALTERACAO) && !entidadeNova.getArea().equals(entidadeVelha.getArea()))
			{
				mayAlterArea(entidadeNova.getConcurso(), entidadeNova.getCandidato(), entidadeNova.getArea());
			}

			if(entidadeNova.getLingua() != null && !getRepositorio().existeId(entidadeNova.getLingua(), LinguaVest.class))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.lingua.invalido"));
			}

			if (ehSimulado != null && !ehSimulado)
			{
				// Prospecto and Prospecto_2 candidates skip the exam-location, schooling and
				// registration-detail checks that follow.
				if (entidadeNova.getSit_candidato_vest() != null &&
					!entidadeNova.getSit_candidato_vest().equals("Prospecto") &&
					!entidadeNova.getSit_candidato_vest().equals("Prospecto_2"))
				{
					if (!Validacoes.ehNullOuVazio(entidadeNova.getUnidade()))
					{
						String localVest = obtemLocalVest(entidadeNova.getUnidade());
						// The chosen unit must be flagged "S" as an exam location. Without a unit,
						// the candidate is rejected only if the concurso requires an exam
						// location.
						if (localVest == null || !localVest.equals("S"))
						{
							throw new LyceumException(MensagemLyceum.getReplace(
									"ServicoCandidatoDAOImpl.unidade.invalida.para.realizacao.provas", entidadeNova.getUnidade()));
						}
					}
					else
					{
						Boolean exigeLocalProva = servicoConcurso.obterIndicadorExigeLocalProvaDoConcurso(entidadeNova.getConcurso());
						if (exigeLocalProva != null && exigeLocalProva)
						{
							throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.concurso.exige.local.prova",
								entidadeNova.getConcurso()));
						}
					}
					if (entidadeNova.getAnoconcl_2g() != null)
					{
						Short anoAtual = (short) DataUtil.getAno(dataAtual);
						// A conclusion year later than the current year is accepted up to the
						// concurso's year. With current year Y and concurso year Y+1, Y+1 passes
						// and Y+2 is rejected.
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
					if (entidadeNova.getTreineiro() != null && entidadeNova.getTreineiro().equals("S"))
					{
						Boolean permiteTreineiro = servicoConcurso.obterIndicadorPermiteTreineiroDoConcurso(entidadeNova.getConcurso());
						if (permiteTreineiro != null && !permiteTreineiro)
						{
							throw new LyceumException(MensagemLyceum
								.getReplace("ServicoCandidatoDAOImpl.concurso.nao.permite.treineiro", entidadeNova.getConcurso()));
						}
					}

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

					// Cor_Raca, Necessidade Especial and Indicacao values must exist as items of
					// those named tables. An empty lookup result rejects the value.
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

					// Current grade and conclusion year are mutually exclusive. The candidate is
					// either still studying or has finished.
					if (!Validacoes.ehNullOuVazio(entidadeNova.getSerie_cursando()) && !Validacoes.ehNullOuVazio(entidadeNova.getAnoconcl_2g()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.campo.serie.cursando.e.ano.conclusao.preenchidos"));
					}
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getIsento()))
					{
						Validacoes.validarCampoSimNao(entidadeNova.getIsento(), "ServicoCandidatoDAOImpl.campo.isento.invalido");
					}
					
					// Only Novo, Renovado or Não Renovado are accepted here, compared ignoring
					// case. The later check on the same field compares exact text.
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
					
					// Any concurso situation other than Ativo blocks non-Prospecto candidates. A
					// null situation passes here, but the concurso status is checked again for
					// everyone below.
					String situacaoConcurso = servicoConcurso.obterSituacaoDoConcurso(entidadeNova.getConcurso());
					if (situacaoConcurso != null && !situacaoConcurso.equalsIgnoreCase("Ativo"))
					{
						throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.concurso.inativo", entidadeNova.getConcurso()));
					}
				}
				
				if (entidadeNova.getHorario_prova() != null)
				{
					Boolean agendado = servicoConcurso.obterIndicadorAgendadoDoConcurso(entidadeNova.getConcurso());
					if (agendado != null && !agendado)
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

				// A colaborador must exist and also be registered for this concurso. A form number
				// without a colaborador is rejected.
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
				if (!Validacoes.ehNullOuVazio(entidadeNova.getUnidade_fisica()) &&
					!getRepositorio().existeId(entidadeNova.getUnidade_fisica(), Ly_unidade_fisica.class))
				{
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.campo.unidade.fisica.invalido",
						entidadeNova.getUnidade_fisica()));
				}
				// An entrevistador of 0 is treated as none here, so neither the docente check nor
				// the schedule check runs.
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
				// Passport duplicity for non-simulated concursos is delegated here. A second,
				// inline passport query follows for every concurso.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()) && 
					existePassaporteDuplicadoDoCandidato(entidadeNova.getConcurso(), entidadeNova.getCandidato(), 
							entidadeNova.getPassaporte(), entidadeNova.getPessoa(), entidadeNova.getRg_num(), entidadeNova.getCpf()))
				{
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.passaporte.ja.cadastrado",
							entidadeNova.getPassaporte()));
				}
			}
			
			if(Validacoes.ehNullOuVazio(entidadeNova.getEnviou_docs_correio()))
			{	
				if(!Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio()) && 
						Formatador.stringToBoolean(ly_concurso.getEntrega_docs()))
				{
					if(entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Confirmado.toString()))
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
			
			
			// The CPF duplicity check runs only when the CPF is filled and differs from the stored
			// one. On insertion it is compared with "", so any filled CPF is checked. It is
			// skipped when the entity carries PERMITE_DUPLICIDADE_CPF evaluating to true.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getCpf()) && 
					!entidadeNova.getCpf().equals(entidadeVelha == null ? "" : entidadeVelha.getCpf()))
			{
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
					
					// On alteration the candidate's own row is excluded, so keeping its own CPF
					// inside the concurso is not a duplicate.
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

			// Same rule for the RG number, scoped to the concurso. It applies only when a CPF is
			// also filled, and it can be waived by PERMITE_DUPLICIDADE_RG.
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
			
			// Confirmado is refused while the concurso requires documents that were not sent, or
			// requires a boleto that the candidate neither paid nor is exempt from. It applies
			// only when the status, the document flag and the boleto flag are all filled.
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
				// candidates already in the same sala and unidade of the concurso, and the new one
				// is added. With capacity 30 and 30 already counted, 31 > 30 is rejected.
				Integer numeroAlunoSala = servicoSalaVestDAO.obterNumeroAlunoSala(entidadeNova.getConcurso(), entidadeNova.getSala(), 
							entidadeNova.getUnidade());
				
				if(!Validacoes.ehNullOuVazioOuNullString(numeroAlunoSala) && numeroAlunoSala > 0)
				{
					String sql = "SELECT\r\n" + 
							"  COUNT(*) AS NUM_CANDIDATOS \r\n" + 
							"FROM \r\n" + 
							"  LY_CANDIDATO\r\n" + 
							"WHERE\r\n" + 
							"  CONCURSO = :concurso\r\n" + 
							"  AND SALA = :sala\r\n";
				
					Map<String, Object> parameters = new HashMap<>();
					parameters.put("concurso", entidadeNova.getConcurso());
					parameters.put("sala", entidadeNova.getSala());
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getUnidade()))
					{
						sql += "  AND UNIDADE = :unidade";
						parameters.put("unidade", entidadeNova.getUnidade());
					}
					
					DataMap numeroCadidatos = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
					if (numeroCadidatos.getInteger("NUM_CANDIDATOS") + 1 > numeroAlunoSala)
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.nao.ha.vagas.na.sala.selecionada"));
					}
				}
			}
			
			// Every insertion and alteration requires the concurso status to be Ativo.
			if(!ly_concurso.getStatus().equals(SituacaoConcurso.Ativo.toString()))
			{
				throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.concurso.inativo", entidadeNova.getConcurso()));
			}
			
			// A concurso flagged "S" for special needs requires the candidate to fill that field,
			// even with a "none" value.
			if(ly_concurso.getExige_necesp().equalsIgnoreCase("S") && Validacoes.ehNullOuVazio(entidadeNova.getNecessidade_especial()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.configurado.exigir.preenchimento.tipo.necessidade"));
			}
			
			// Concursos using ENEM for the vestibular require a selection mode.
			if(Formatador.stringToBoolean(ly_concurso.getUtiliza_enem_vestib()) && Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.necessario.fornecer.modo.selecao"));
			}
			
			// Runs after the built-in checks and before the status and dates below are derived.
			executaEPA_Valida_ly_candidato(entidadeNova);
			
			// The prospect date is stamped only when an existing candidate changes into Prospecto.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSit_candidato_vest())
					&& !Validacoes.ehNullOuVazio(entidadeVelha)
					&& !entidadeNova.getSit_candidato_vest().equals(entidadeVelha.getSit_candidato_vest())
					&& entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Prospecto.toString()))
			{
				entidadeNova.setDt_prospecto(new Date());
			}
			
			// An empty status defaults to Prospecto when the concurso has pre-inscription, and to
			// Inscrito otherwise. Each default sets the prospect date to match.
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
			// The registration date is kept only for Inscrito and Confirmado. It is set once and
			// never overwritten, and it is cleared for any other status.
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

			// A paid boleto promotes Inscrito to Confirmado when the concurso does not require
			// documents, or when they were sent.
			if (Formatador.stringToBoolean(entidadeNova.getBoleto_pago())
					&& entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Inscrito.toString())
					&& (!Formatador.stringToBoolean(ly_concurso.getEntrega_docs())
							|| (Formatador.stringToBoolean(ly_concurso.getEntrega_docs())
									&& Formatador.stringToBoolean(entidadeNova.getEnviou_docs_correio()))))
			{
				entidadeNova.setSit_candidato_vest(SituacaoCandidato.Confirmado.toString());
			}

			// The procedure returns P_valida_* flags, and "S" means that field is enforced. A null
			// result skips this whole block.
			S_valida_obrig_dadoscad.Params parametrosDadosObrigatorios = new S_valida_obrig_dadoscad.Params();
			S_valida_obrig_dadoscad.execute(getRepositorio(), parametrosDadosObrigatorios);

			if(!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios))
			{
				if(!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios.getP_valida_sexo())
						&& parametrosDadosObrigatorios.getP_valida_sexo().equalsIgnoreCase("S"))
				{
					Validacoes.validarCampoObrigatorio(entidadeNova.getDt_nasc(), "Data de nascimento");
				}
				else
				{
					if(!entidadeNova.getSexo().equalsIgnoreCase("F") && !entidadeNova.getSexo().equalsIgnoreCase("M"))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.valor.invalido.sexo.candidato"));
					}
				}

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
				if(!Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp()))
				{
					if(entidadeNova.getRg_dtexp().before(entidadeNova.getDt_nasc()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.data.expedicao.identidade.anterior.nascimento.aluno"));
					}
					if(entidadeNova.getRg_dtexp().after(new Date()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.data.expedicao.invalida.data.futura"));
					}
				}

				// An "Interno Instituição" concurso accepts only active students. The aluno was
				// loaded earlier from the candidate's aluno code.
				if(!Validacoes.ehNullOuVazio(ly_concurso.getTipo_concurso()) && 
						ly_concurso.getTipo_concurso().equals("Interno Instituição"))
				{
					if(Validacoes.ehNullOuVazio(ly_aluno))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.so.sao.permitidos.alunos.ativos"));
					}
					else if(!ly_aluno.getSit_aluno().equals(SituacaoAluno.Ativo))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.so.sao.permitidos.alunos.ativos"));
					}
				}
				
				// Runs only when the concurso's simulated flag is present and not "S". An empty
				// flag skips these checks.
				if(!Validacoes.ehNullOuVazio(ly_concurso.getSimulado()) && !ly_concurso.getSimulado().equalsIgnoreCase("S"))
				{
					Validacoes.validarCampoObrigatorio(entidadeNova.getPais_nasc(), "País de nascimento");
					Validacoes.validarCampoObrigatorio(entidadeNova.getNacionalidade(), "Nacionalidade");
					
					if(Validacoes.ehNullOuVazio(tabelaON.listarNacionalidades(entidadeNova.getNacionalidade(), null)))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.nacionalidade.nao.cadastrada"));
					}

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

					// The current year here comes from the server calendar. The year is rejected
					// only when it is later than both the current year and the concurso year.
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

					if(!Validacoes.ehNullOuVazio(entidadeNova.getTreineiro()) && 
							!Formatador.stringToBoolean(ly_concurso.getPermite_treineiro()) && 
							Formatador.stringToBoolean(entidadeNova.getTreineiro()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.configurado.nao.permitir.treineiro"));
					}

					Validacoes.validaCheckbox(entidadeNova.getCurso_superior(), "Curso Superior");
					Validacoes.validaCheckbox(entidadeNova.getFumante(), "Fumante");
					Validacoes.validaCheckbox(entidadeNova.getInscr_internet(), "Inscrição pela Internet");
					Validacoes.validaCheckbox(entidadeNova.getCanhoto(), "Canhoto");

					if(!Validacoes.ehNullOuVazio(entidadeNova.getSerie_cursando()) && !Validacoes.ehNullOuVazio(entidadeNova.getAnoconcl_2g()))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.informe.serie.ou.ano.de.conclusao"));
					}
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

			// In a scheduled concurso, Inscrito and Confirmado candidates must have an exam time.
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

			// One entrevistador cannot hold two candidates at the same exam time within a
			// concurso. The candidate's own row is excluded.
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

			// The passport must be unique among the other candidates of the concurso. With a
			// linked pessoa, it must also be unique among other LY_PESSOA rows that have the same
			// RG number. The two queries are combined with UNION.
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
			
			// Records the first selection mode as the original. Once set, this line leaves it
			// unchanged.
			if(Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao_orig()) && !Validacoes.ehNullOuVazio(entidadeNova.getModo_selecao()))
			{
				entidadeNova.setModo_selecao_orig(entidadeNova.getModo_selecao());
			}
		}
		
		if(operacao.equals(OperacaoDAO.ALTERACAO))
		{
			Ly_concurso ly_concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());
			if(!ly_concurso.getStatus().equals(SituacaoConcurso.Ativo.toString()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.nao.ativo"));
			}

			// A change of status to Cancelado is copied to the candidate's rows in every partial
			// concurso linked to this concurso through LY_CONCURSO_CONTINUO, and a note is
			// appended to OBS. The update runs here, before the alteration itself is persisted, so
			// a later rejection in this method does not undo it unless an enclosing transaction
			// does.
			if(!entidadeNova.getSit_candidato_vest().equals(entidadeVelha.getSit_candidato_vest()) && 
					entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Cancelado.toString()))
			{
				List<Ly_concurso_continuo> listLyConcursoContinuo = servicoConcursoContinuoDAO.listarConcursoContinuo(entidadeNova.getConcurso());
				if (!Validacoes.ehNullOuVazio(listLyConcursoContinuo))
				{
					// Written as a T-SQL UPDATE ... FROM join. ISNULL keeps the append working
					// when OBS is empty.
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
					parameters.put("hoje", DataUtil.dataHorarioFormatadaSeparacaoComDoisPontos(new Date()));

					getRepositorio().executaSQL(sql, parameters);
				}
			}

			// An alteration can never change the linked pessoa. Both null counts as unchanged.
			if(!Validacoes.compareLong(entidadeNova.getPessoa(), entidadeVelha.getPessoa()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.campo.pessoa.nao.pode.ser.alterado"));
			}
			if(entidadeNova.getPessoa() != null)
			{
				alteraPessoaCandidato(entidadeNova);
			}

			// Without a boleto, the payment flag, payment date and credit type must stay as
			// stored. The same freeze applies when the concurso has a boleto and Validacoes.isNull
			// yields 0 for boleto_via.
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
			
			// Paying and reversing a boleto each need their own transaction permission. The check
			// honours an "offline" attribute carried on the entity.
			boolean podeEstornarPagamentoBoleto = false;
			boolean podePagarBoleto = false;
			boolean offline = false;
			if (!Validacoes.ehNullOuVazio(entidadeNova.get("offline")))
			{
				offline = entidadeNova.getBoolean("offline");
			}
			podeEstornarPagamentoBoleto = hadesON.acessoTransacao("Lyceum", "Remove Pgto Boleto Vest", null, offline);
			podePagarBoleto = hadesON.acessoTransacao("Lyceum", "Cadastra Pgto Boleto Vest", null, offline);
			if(Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) && 
					!Formatador.stringToBoolean(entidadeVelha.getBoleto_pago()) && 
					!podePagarBoleto)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.pagamento.boleto.nao.e.permitido"));
			}
			if(entidadeVelha != null && 
					Formatador.stringToBoolean(entidadeVelha.getBoleto_pago()) && 
					!Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) &&
					!podeEstornarPagamentoBoleto)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.pagamento.nao.pode.ser.estornado"));
			}
			// A payment date requires a paid boleto, and an exemption reason requires the
			// exemption flag.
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

			if(Formatador.stringToBoolean(entidadeNova.getBoleto_pago()) && 
					Validacoes.ehNullOuVazio(entidadeNova.getBoleto_tipo_pagamento()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.tipo.pagamento.nao.informado"));
			}

			// Exemption promotes a stored Inscrito to Confirmado when documents are not required
			// or were sent. In every other case a Confirmado status falls back to Inscrito and is
			// derived again below.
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

			// Paying clears the exemption. The status is then recomputed from the delivered and
			// sent document flags.
			if(Formatador.stringToBoolean(entidadeNova.getBoleto_pago()))
			{
				entidadeNova.setIsento(null);
				entidadeNova.setIsento_motivo(null);
				if(entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Inscrito.toString()) || 
						entidadeNova.getSit_candidato_vest().equals(SituacaoCandidato.Confirmado.toString()))
				{

					if(!Formatador.stringToBoolean(entidadeNova.getDoc_entregue()) &&
							(!Formatador.stringToBoolean(ly_concurso.getEntrega_docs()) || 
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

			// Runs after the exemption may have been cleared above, so the stored flag is never
			// empty.
			if(Validacoes.ehNullOuVazio(entidadeNova.getIsento()))
			{
				entidadeNova.setIsento("N");
			}
		}
		
		// Runs after the shared checks. For a simulated concurso the candidate code is set to the
		// student code again.
		if(operacao.equals(OperacaoDAO.INSERCAO))
		{
			Ly_concurso ly_concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());

			if(Validacoes.ehNullOuVazio(entidadeNova.getSenha_web()))
			{
				entidadeNova.setSenha_web(StringUtil.randomString(10));
			}
			
			if(!Validacoes.ehNullOuVazio(ly_concurso) && Formatador.stringToBoolean(ly_concurso.getSimulado()))
			{
				entidadeNova.setCandidato(entidadeNova.getAluno());
			}
		}
		
		// Removal is refused while the candidate has exam grades, avaliador rows, has become an
		// aluno of the concurso, or has extra-option convocations. Only after all of these checks
		// pass are the cancelled boleto rows deleted, so a refused removal leaves them in place.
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
			
			boolean possuiQuestionario = getRepositorio().existeRegistroSql(sqlAvaliador, parametersAvaliador);
			if(possuiQuestionario)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.candidato.tem.questionarios.associados"));
			}
			if(servicoAlunoDAO.isAluno(entidadeVelha.getCandidato(), entidadeVelha.getConcurso()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.verifique.aluno"));
			}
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
			
			if(getRepositorio().existeRegistroSql(sqlBoletosCancelados, parametersBoletosCancelados)) 
			{
				String sqlDeleteBoletosCancelados = "DELETE LY_BOLETOS_CANCELADOS \r\n" + 
						"WHERE CONCURSO=:concurso\r\n" + 
						"AND CANDIDATO=:candidato";
				getRepositorio().executaSQL(sqlDeleteBoletosCancelados, parametersBoletosCancelados);
			}
		}
	}
}
