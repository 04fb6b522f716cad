package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.HadesException;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Gera_cod_barras_carteirinha;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Carteirinha;
import techne.lyceum.nucleo.modelo.CarteirinhaId;
import techne.lyceum.nucleo.modelo.Concurso;
import techne.lyceum.nucleo.modelo.Instituicao;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.Vestibular;
import techne.lyceum.nucleo.modelo.VestibularId;
import techne.lyceum.nucleo.modelo.VestibularNota;
import techne.lyceum.nucleo.modelo.VestibularNotaId;
import techne.lyceum.nucleo.tabela.Ly_dados_pos;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Implementação dos serviços do aluno.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno
{

	private Repositorio repositorio;
	private ServicoNumeracao servicoNumeracao;
	private ServicoOpcoes servicoOpcoes;
	private ServicoPosGraduacao servicoPosGraduacao;
	private ServicoDadosPosDAO servicoDadosPosDAO;

	/**
	 * Business rules apply only to insertion. Other validation types do nothing.
	 */
	@Override
	public void efetivaRegrasNegocioAluno(String codAluno, DataMap alunoMap, TipoValidacao tipoValidacao)
	{
		Long codPessoa = alunoMap.getLong("pessoa.codPessoa");

		if (tipoValidacao == TipoValidacao.insercao)
		{
			// The vestibular record is created only when both the candidate and the course are
			// given.
			if(!Validacoes.ehNullOuVazio(alunoMap.getString("candidato.id.candidato")) && !Validacoes.ehNullOuVazio(alunoMap.getString("serie.id.codCurso")))
			{
				String codConcurso = alunoMap.getString("candidato.id.concurso");
				String codCandidato = alunoMap.getString("candidato.id.candidato");
				String codCurso = alunoMap.getString("serie.id.codCurso");

				Short ano = (short) 0;
				Byte periodo = (byte) 0;
				Date dataVest = null;

				//Verifica se o candidato é convocado então convocado vou até concurso e pego o período letivo e dt_vest
				if(!Validacoes.ehNullOuVazio(codConcurso))
				{
					Concurso concurso = (Concurso) repositorio.buscarPorId(codConcurso, Concurso.class);

					// The call fails before any update when the contest has no academic period,
					// because ano and periodo come from it.
					if(concurso.getPeriodoLetivo() == null || concurso.getPeriodoLetivo().getId() == null)
					{
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.concurso.erro"));
					}

					ano = concurso.getPeriodoLetivo().getId().getAno();
					periodo = concurso.getPeriodoLetivo().getId().getPeriodo();
					// dataVest is set only for convened candidates, so the vestibular date stays
					// null when the period comes from the form.
					dataVest = concurso.getDtVest();

					//Atualiza como convocado os registros correspondentes
					//Busca nos registros da CONVOCADOSVEST com aquele candidato e curso aquela Opcao
					Map<String, Object> pars = new HashMap<>();
					pars.put("candidato", codCandidato);
					pars.put("codCurso", codCurso);
					String cursoVest = "";
					Long numChamada = alunoMap.getLong("numChamada");

					// The course option is looked up among the regular convocations first and then
					// among the extra-option convocations. If neither is found, the candidate is
					// still updated, with an empty option.
					cursoVest = (String) repositorio.buscarPrimeiroCampo("SELECT csv.id.cursoVest " +
							"FROM ConvocadosVest cv, CursoVest csv " +
							"WHERE cv.id.concurso = csv.id.concurso AND " +
							"cv.id.cursoVest = csv.id.cursoVest AND " +
							"cv.id.candidato = :candidato AND " +
							"csv.id.curso = :codCurso ", pars);

					if(Validacoes.ehNullOuVazio(cursoVest))
					{
						cursoVest = (String) repositorio.buscarPrimeiroCampo("SELECT csv.id.cursoVest " +
								"FROM ConvocadosExtraOpcao ceo, CursoVest csv " +
								"WHERE ceo.id.concurso = csv.id.concurso AND " +
								"ceo.id.cursoVest = csv.id.cursoVest AND " +
								"ceo.id.candidato = :candidato AND " +
								"csv.id.curso = :codCurso ", pars);
					}

					if(Validacoes.ehNullOuVazio(cursoVest))
					{
						cursoVest = "";
					}

					// A missing call number is recorded as 0.
					if(numChamada == null)
					{
						numChamada = 0L;
					}

					atualizaCandidato(concurso.getConcurso(), codCandidato, "S", cursoVest, numChamada);
				}
				else //Se o candidato for não convocado, pego o período letivo que veio do form
				{
					ano = alunoMap.getShort("anoIngresso");
					periodo = alunoMap.getByte("semestreIngresso");
				}

				//CRIAR REGISTRO NA TABELA Vestibular
				DataMap dadosVestibularCadastradosMap = carregaPreencher(codCandidato, codAluno, codCurso);
				// When no regular convocation data exists, the manual convocation data is tried
				// next.
				if(dadosVestibularCadastradosMap == null || dadosVestibularCadastradosMap.isEmpty())
				{
					//Busca os dados de convocação manual do candidato (parâmetros: codCandidato e codCurso)
					dadosVestibularCadastradosMap = carregaPreencherConvManual(codCandidato, codAluno, codCurso);
				}

				// If neither lookup returns data, no vestibular record is created. Card generation
				// below still runs.
				if(dadosVestibularCadastradosMap != null && !dadosVestibularCadastradosMap.isEmpty())
				{
					Vestibular vestibular = new Vestibular();

					vestibular.setId(new VestibularId(codAluno, ano, periodo));
					vestibular.setCurso(codCurso);
					vestibular.setTipoVestibular(null);
					vestibular.setOpcao(dadosVestibularCadastradosMap.getShort("ordem"));
					vestibular.setClassificacao(dadosVestibularCadastradosMap.getLong("classificacao"));
					vestibular.setClassificacaoCurso(dadosVestibularCadastradosMap.getLong("classifCurso"));
					vestibular.setClassificacaoConcurso(dadosVestibularCadastradosMap.getLong("classifConcurso"));
					vestibular.setPontos(dadosVestibularCadastradosMap.getBigDecimal("totalPontos"));
					vestibular.setDataVestibular(dataVest);
					Aluno aluno = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
					PeriodoLetivo periodoLetivo = (PeriodoLetivo) repositorio.buscarPorId(new PeriodoLetivoId(ano, periodo), PeriodoLetivo.class);
					vestibular.setAluno(aluno);
					vestibular.setPeriodoLetivo(periodoLetivo);

					//Obtém a instituição a partir da faculdade do curso
					String faculdade = (String) repositorio.buscarPrimeiroCampo("SELECT c.depto.id.faculdade " +
							"FROM Curso c " +
							"WHERE c.curso = :codCurso ", new String[]{"codCurso"}, new Object[]{codCurso});
					String outraFaculdade = (String) repositorio.buscarPrimeiroCampo("SELECT o.id.outraFaculdade " +
							"FROM OutrasFaculdades o " +
							"WHERE o.id.outraFaculdade = :faculdade ", new String[] {"faculdade"}, new Object[] {faculdade});
					// When the course's faculty is registered as another faculty, the institution
					// is taken from the options for that faculty and course. Missing options abort
					// the insertion.
					if(!Validacoes.ehNullOuVazio(outraFaculdade))
					{
						Opcoes opcoes = servicoOpcoes.obtemOpcoes(faculdade, codCurso);
						if(opcoes == null || opcoes.getInstituicao() == null)
						{
							throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
						}
						outraFaculdade = opcoes.getInstituicao().getOutraFaculdade();
					}
					Instituicao instituicao = (Instituicao) repositorio.buscarPorId(outraFaculdade, Instituicao.class);
					vestibular.setInstituicao(instituicao);

					//Grava o registro de vestibular
					repositorio.inserir(vestibular);

					//Verifica se o candidato possui uma a nota pontos, advindo de uma prova
					List<DataMap> listaNotas = carregaNotas(codAluno);

					if(listaNotas != null && !listaNotas.isEmpty())
					{
						//O vestibular também é recuperado
						Vestibular vest = (Vestibular) repositorio.buscarPorId(new VestibularId(codAluno, ano, periodo), Vestibular.class);

						//Monta as notas do candidato
						for(DataMap nota : listaNotas)
						{
							VestibularNota vestibularNota = new VestibularNota();
							vestibularNota.setId(new VestibularNotaId(codAluno, ano, periodo, nota.getString("codProvaVestibular")));
							vestibularNota.setNotaPadronizada(nota.getString("notaBruta"));
							vestibularNota.setVestibular(vest);
						}
					}
				}
			}

			//GERA A CARTEIRINHA COM CÓDIGO DE BARRAS SOMENTE SE O ALUNO AINDA NÃO TIVER NENHUMA
			if(codPessoa != null && !Validacoes.ehNullOuVazio(codAluno))
			{
				Short viaCarteirinha;
				Map<String, Object> pars = new HashMap<>();
				pars.put("codPessoa", codPessoa);
				pars.put("codAluno", codAluno);
				// isNull(MAX, 0) makes 0 mean that this person and student have no card yet. Only
				// then is a card generated, and it is always via 1.
				viaCarteirinha = (Short) repositorio.buscarPrimeiroCampo("SELECT isNull(MAX(c.id.viaCarteirinha), 0) " +
						"FROM Carteirinha c " +
						"WHERE c.id.pessoa = :codPessoa AND " +
						"c.id.aluno = :codAluno ", pars);

				if(viaCarteirinha == 0)
				{
					viaCarteirinha = ((short)1);

					Gera_cod_barras_carteirinha.Params paramsCodBarrasCarteirinha = new Gera_cod_barras_carteirinha.Params();
					paramsCodBarrasCarteirinha.setP_pessoa(new BigDecimal(alunoMap.getLong("pessoa.codPessoa")));
					paramsCodBarrasCarteirinha.setP_via_carteirinha(new BigDecimal(viaCarteirinha));
					paramsCodBarrasCarteirinha.setP_aluno(codAluno);
					paramsCodBarrasCarteirinha.setP_cod_barras("");

					Gera_cod_barras_carteirinha.execute(repositorio, paramsCodBarrasCarteirinha);

					// Any error message from the procedure aborts the operation before a card is
					// inserted.
					if (!Validacoes.ehNullOuVazio(paramsCodBarrasCarteirinha.getP_msg_erro()))
					{
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.procedure.carteirinha.erro"));
					}

					// When the procedure returns an empty barcode, no card is inserted and no
					// error is raised.
					if(!Validacoes.ehNullOuVazio(paramsCodBarrasCarteirinha.getP_cod_barras()))
					{
						Carteirinha carteirinha = new Carteirinha();

						carteirinha.setId(new CarteirinhaId(codPessoa, viaCarteirinha, codAluno));
						carteirinha.setCodBarrasCarteirinha(paramsCodBarrasCarteirinha.getP_cod_barras());
						carteirinha.setSitCarteirinha("Ativa");
						carteirinha.setMatriculaCatraca(null);
						carteirinha.setDtSolicitacao(Calendar.getInstance().getTime());
						carteirinha.setUsuario(obtemUsuarioQualquer());
						carteirinha.setMotivo(null);
						carteirinha.setDataAltSituacao(Calendar.getInstance().getTime());
						carteirinha.setDtImpressao(null);

						Pessoa pessoa = (Pessoa) repositorio.buscarPorId(codPessoa, Pessoa.class);
						Aluno aluno = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);

						carteirinha.setPessoa(pessoa);
						carteirinha.setAluno(aluno);
						repositorio.inserir(carteirinha);

					}
				}
			}
		}
	}

	/**
	 * The rules are checked in order, and the first failure throws. The curriculum must require a
	 * thesis or dissertation. When it also requires research, the acceptance date, the curricular
	 * phase date and an approved thesis defense are all required.
	 */
	private void validarEncerramentoTitulacao(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		DataMap dadosCurriculoAlunoMap = obterDadosCurriculoDoAluno(codAluno);

		// Primeira regra: o currículo do aluno deve exigir tese/dissertação
		boolean exigeTeseDissertacao = dadosCurriculoAlunoMap != null
				&& dadosCurriculoAlunoMap.get("tese_dissertacao") != null
				&& dadosCurriculoAlunoMap.getString("tese_dissertacao").equals("S");

		if (!exigeTeseDissertacao)
		{
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.curriculo.nao.exige.teseDissertacao", codAluno));
		}

		// Segunda regra: se o currículo do aluno exigir pesquisa, a ficha de dados pós-graduação deve ter:
		// - DT_ACEITE_PESQ preenchida
		// - DT_FASE_CURRICULAR preenchida
		// - defesa de tese aprovada

		boolean exigePesquisa = dadosCurriculoAlunoMap.get("pesquisa") != null
				&& dadosCurriculoAlunoMap.getString("pesquisa").equals("S");

		// The research checks run only when the "pesquisa" flag is exactly "S". Otherwise only the
		// thesis rule applies.
		if (exigePesquisa)
		{
			Ly_dados_pos dadosPos = servicoDadosPosDAO.listar(codAluno);

			if (Validacoes.ehNullOuVazio(dadosPos.get("DT_ACEITE_PESQ")))
			{
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.pesquisa.nao.aceita", codAluno));
			}

			if (Validacoes.ehNullOuVazio(dadosPos.get("DT_FASE_CURRICULAR")))
			{
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.faseCurricular.nao.concluida", codAluno));
			}

			if (!servicoPosGraduacao.verificaDefesaTeseAprovada(codAluno))
			{
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.defesaTese.nao.aprovada", codAluno));
			}
		}
	}

	/**
	 * Applies the same thesis rule as the closing validation, but returns false instead of
	 * throwing. A missing curriculum or flag counts as false.
	 */
	@Override
	public boolean verificarCurriculoTeseDissertacaoAluno(String codAluno)
	{
		// Retorna true se o currículo do aluno exigir tese/dissertação
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		DataMap dadosCurriculoAlunoMap = obterDadosCurriculoDoAluno(codAluno);

		if (dadosCurriculoAlunoMap != null
				&& dadosCurriculoAlunoMap.get("tese_dissertacao") != null
				&& dadosCurriculoAlunoMap.getString("tese_dissertacao").equals("S"))
		{
			return true;
		}

		return false;
	}

	// calcula o dígito verificador módulo 11 do código (DV11NN)
	private String DV11NN(String codAluno)
	{
		Integer multiplicador = 2;
		Integer contador;
		Long varAux = 0L;
		Long resultado;
		
		for (contador = 1; contador == codAluno.length(); contador--)
		{
			varAux = varAux + (multiplicador * Integer.valueOf(codAluno.substring(contador.intValue(), 1)));
			
			if (multiplicador == 9) multiplicador = 2;
			else multiplicador++;
		}
		
		// Only the arithmetic after the loop is fixed here: the accumulated sum times 10, modulo
		// 11. A remainder of 10 or 0 gives digit 0. For example, a sum of 25 gives 250 % 11 = 8,
		// so the digit is "8". A sum of 1 gives 10, which maps to "0".
		resultado = (varAux *10) % 11;
		
		//verifica se o resto é 10 ou 0
		if ((resultado == 10) || (resultado == 0)) resultado = 0L;
	
		return String.valueOf(resultado);
	}
	
	/**
	 * Builds the code from the CodcomposicaoAluno rows of the course's faculty, taken in unit and
	 * ordem order. When the faculty has no rows, it falls back to a base made from the course,
	 * year and semester plus a sequence number.
	 */
	@Deprecated
	@Override
	public String geraCodigoAluno(DataMap alunoMap)
	{
		//FAZER TODA A BUSCA DE CONSULTA NO BANCO E MONTAR O CÓDIGO numAluno
		//GERANDO PELA TABELA + NUMERACAO + SE SERIE
		String codAluno = "";

		//ATRIBUI O VALOR ZERO
		String baseGeracaoCodigo = "0";

		//INICIALIZA COM ALUNO - SERVE PARA INDICAR QUE O NÚMERO GERADO É DO ALUNO
		String tipoGeracaoCodigo = "Aluno";

		String consultaDadosGeracaoCodigoAluno = "SELECT ca.id.ordem as ordem, " +
				"ca.id.unidade as unidade, " +
				"ca.campo as campo, " +
				"ca.posicaoInicial as posicaoInicial, " +
				"ca.tamanho as tamanho, " +
				"ca.tipo as tipo, " +
				"c.curso as curso, c.mnemonico as mnemonico " +
				"FROM CodcomposicaoAluno ca, " +
				"Curso c " +
				"WHERE c.depto.id.faculdade = ca.id.unidade AND " +
				"c.curso = :codCurso " +
				"ORDER BY ca.id.unidade, ca.id.ordem ";
		Map<String, Object> pars = new HashMap<>();

		//PRIMEIRO VALIDA SE O CÓDIGO DA SÉRIE E DO CURSO FORAM ENVIADOS - SEMA OS MESMOS NÃO É POSSÍVEL GERAR O MESMO - EXCEÇÂO
		if(alunoMap.get("serie.id.codSerie") != null && alunoMap.get("serie.id.codCurso") != null)
		{
			List<DataMap> listaDadosGeracaoCodigoAluno = new ArrayList<>();

			pars.put("codCurso", alunoMap.getString("serie.id.codCurso"));
			listaDadosGeracaoCodigoAluno = repositorio.buscarJPQLMap(consultaDadosGeracaoCodigoAluno, pars);

			if(listaDadosGeracaoCodigoAluno != null && !listaDadosGeracaoCodigoAluno.isEmpty())
			{
				for(DataMap dadosGeracaoCodigoAluno : listaDadosGeracaoCodigoAluno)
				{
					String campo = dadosGeracaoCodigoAluno.getString("campo");
					// Each composition row must have a tipo. "T" rows take their value from a
					// named field, and "C" rows take a slice of the campo text itself.
					String tipo = dadosGeracaoCodigoAluno.getCharacter("tipo").toString();
					Short posicaoInicial = dadosGeracaoCodigoAluno.getShort("posicaoInicial");
					// A null size is treated as 0.
					Short tamanho = dadosGeracaoCodigoAluno.get("tamanho") == null ? 0 : dadosGeracaoCodigoAluno.getShort("tamanho");

					if(tipo.equalsIgnoreCase("T"))
					{
						String mnemonico = null;

						//CAMPO ANO
						if(campo.equalsIgnoreCase("ANO"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getShort("anoIngresso").toString(), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO CURSO
						else if(campo.equalsIgnoreCase("CURSO"))
						{
							codAluno += Formatador.mid(alunoMap.getString("serie.id.codCurso"), posicaoInicial, tamanho).trim();
						}
						//CAMPO MNEMÔNICO DO CURSO
						else if(campo.equalsIgnoreCase("MNEMONICO CURSO"))
						{
							mnemonico = dadosGeracaoCodigoAluno.getString("mnemonico");
							codAluno += Formatador.mid(mnemonico, posicaoInicial, tamanho).trim();
						}
						//CAMPO SEMESTRE
						else if(campo.equalsIgnoreCase("PERIODO"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getByte("semestreIngresso").toString(), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO DIGITO DE CONTROLE
						else if(campo.equalsIgnoreCase("DIGITO_CONTROLE"))
						{
							// The check digit is computed over the code assembled up to this row,
							// so only fields with a lower ordem take part in it.
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(DV11NN(codAluno), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO TURNO
						else if(campo.equalsIgnoreCase("TURNO"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getString("serie.id.codTurno"), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO UNIDADE
						else if(campo.equalsIgnoreCase("UNIDADE"))
						{
							// A UNIDADE field in the composition makes the physical unit
							// mandatory.
							if(Validacoes.ehNullOuVazio(alunoMap.getString("unidadeFisica")))
							{
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.unidade.fisica.nao.fornecida"));
							}

							codAluno += Formatador.mid(alunoMap.getString("unidadeFisica"), posicaoInicial, tamanho).trim();
						}
						//CAMPO IDENTIFICACAO ÚNICA
						else if(campo.equalsIgnoreCase("IDENTIFICACAO_UNICA"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getString("pessoa.codPessoa"), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO CONTADOR > PEGA O VALOR DA TABELA CONTADOR
						else if(campo.equalsIgnoreCase("CONTADOR"))
						{
							// The counter is numbered per prefix: the code built so far, with
							// commas and dots removed, is the base. For example, "24.1" becomes
							// "241", and an empty prefix uses "0". Rows placed after CONTADOR are
							// not part of its base.
							if(codAluno.equals("")) baseGeracaoCodigo = "0";
							else
							{
								baseGeracaoCodigo = codAluno;
								baseGeracaoCodigo = baseGeracaoCodigo.replace(",","").replace(".", "");
							}
							String numeroAlunoGerado = null;

							try
							{
								// Numbering failures are reported as a single generation error,
								// and the underlying exception is not propagated.
								numeroAlunoGerado = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
							}
							catch(HadesException e)
							{
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
							}

							codAluno += Formatador.preencheComZerosAEsquerda(numeroAlunoGerado, tamanho);
						}
					}
					else if(tipo.equalsIgnoreCase("C"))
					{
						codAluno += campo.substring(posicaoInicial - 1, tamanho);
					}

					// The code is trimmed after every row, so padding from one field never carries
					// into the next one.
					codAluno = codAluno.trim();
				}
			}
			//PARÂMETROS PADRÕES PARA CUSO E PERÍODO - CASO A TABELA "CODCOMPOSICAO_ALUNO" NÃO TENHA DE REGISTROS
			else
			{
				Map<String, Object> parsPeriodoLetivo = new HashMap<>();
				Short ano = alunoMap.getShort("anoIngresso");
				Byte semestre = alunoMap.getByte("semestreIngresso");
				parsPeriodoLetivo.put("ano", ano);
				parsPeriodoLetivo.put("semestre", semestre);
				// The academic period must exist before a sequence number is consumed.
				Boolean existePeriodoLetivo = repositorio.existeRegistro("SELECT 1 " +
						"FROM PeriodoLetivo fl " +
						"WHERE fl.id.ano = :ano AND " +
						"fl.id.periodo = :semestre ", parsPeriodoLetivo);

				if(!existePeriodoLetivo)
				{
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.periodo.letivo.inexistente"));
				}
				// The two characters at indices 1 and 2 of the trimmed course code form the
				// candidate base, so the code must have at least three characters. For course
				// "A12B", year 2024 and semester 1, the base is "12" + "24" + "1" = "12241".
				baseGeracaoCodigo = (alunoMap.getString("serie.id.codCurso").trim().substring(1, 3));

				// se os 2 caracteres do curso forem numéricos, entram na base junto com ano e semestre;
				// caso contrário a base é formada apenas pelo ano e semestre
				if (Validacoes.ehNumerico(baseGeracaoCodigo))
				{
					baseGeracaoCodigo += ano.toString().substring(ano.toString().length() - 2, ano.toString().length()).trim() + semestre.toString().trim();
				}
				else
					baseGeracaoCodigo = ano.toString().substring(ano.toString().length()- 2, ano.toString().length()).trim() + semestre.toString().trim();

				try
				{
					codAluno = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
				}
				catch (HadesException e)
				{
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
				}

				codAluno = baseGeracaoCodigo + String.format(codAluno, "000");
			}
		}
		else
		{
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Série"));
		}
		return codAluno;
	}

}
