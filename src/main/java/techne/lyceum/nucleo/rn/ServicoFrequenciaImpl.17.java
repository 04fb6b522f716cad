package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_operId;
import techne.lyceum.nucleo.tabela.Ly_imagem;
import techne.lyceum.nucleo.tabela.Ly_imagemId;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;
	private ServicoTurma servicoTurma;
	private ServicoData servicoData;
	private ServicoUnidadeFisica servicoUnidadeFisica;
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	private ServicoCurso servicoCurso;
	private ServicoDisciplina servicoDisciplina;
	private ServicoTurno servicoTurno;
	private ServicoDocente servicoDocente;
	private ServicoUnidadeEnsino servicoUnidadeEnsino;
	private ServicoNumeracao servicoNumeracao;

	private enum EnumComparaAgendaLista {
		AgendaListaNaoHaLista, AgendaListaIgual, AgendaListaIgualRemove, AgendaListaDiferente, AgendaListaAgendaFim, AgendaListaListaFim, AgendaListaCanceladaComBaixa
	}

	/**
	 * Classifies one agenda entry against the lists in dmListasFreq, walked in the given order.
	 * Lists dated before the agenda are passed over, and so are same-day lists with a lower class
	 * number. The first list past those decides the result. The returned map always holds
	 * "enumComparaAgendaLista", and holds "retornoCodLista" only when at least one list was
	 * examined.
	 */
	private DataMap comparaLista(DataMap dmAgenda, List<DataMap> dmListasFreq, Boolean agendaHasNext, List<String> logEventos, Long retornoCodLista) {
		Short aulaAgenda = dmAgenda.getShort("codAula");
		Date dataAgenda = dmAgenda.getDate("data");
		String turnoAgenda = dmAgenda.getString("turno");
		Long listaAgenda = dmAgenda.getLong("lista");
		// The "geraLista" and "cancelada" values must be present, because equalsIgnoreCase is
		// called on them; any value other than "S", in any case, counts as false.
		Boolean geraLista = (dmAgenda.getString("geraLista").equalsIgnoreCase("S")) ? Boolean.TRUE : Boolean.FALSE;
		Boolean agendaCancelada = (dmAgenda.getString("cancelada").equalsIgnoreCase("S")) ? Boolean.TRUE : Boolean.FALSE;
		EnumComparaAgendaLista enumComparaAgendaLista;

		DataMap dmComparaLista = new DataMap();

		if (dmListasFreq != null && !dmListasFreq.isEmpty()) {
			for (DataMap dmListaAtual : dmListasFreq) {
				Date dataLista = dmListaAtual.getDate("dataAula");
				Short aulaLista = dmListaAtual.getShort("aula");
				Long listaLista = dmListaAtual.getLong("lista");
				String turnoLista = dmListaAtual.getString("turno");
				Date dtBaixaLista = dmListaAtual.getDate("dataBaixa");
				String codDisciplinaLista = dmListaAtual.getString("codDisciplina");
				String codTurmaLista = dmListaAtual.getString("codTurma");
				Short anoLista = dmListaAtual.getShort("ano");
				Byte periodoLista = dmListaAtual.getByte("semestre");

				// This is recorded before any decision, so the returned code is the list that
				// decided the result, or the last list when the loop runs out.
				retornoCodLista = listaLista;
				dmComparaLista.put("retornoCodLista", retornoCodLista);

				// A list dated before the agenda yields no result; the loop moves on to the next
				// list.
				if (DataUtil.dataAnterior(dataLista, dataAgenda)) { // Se a data da aula da lista é menor que data 
					// (Se ja passou a data, não verifica nada(não tem como comparar com a lista agenda anterior)
				} else if (DataUtil.dataIgualSemHorario(dataLista, dataAgenda)) { // Se a data da aula da lista é igual a data
					if (aulaAgenda.equals(aulaLista)) { // Se as aulas forem iguais
						enumComparaAgendaLista = this.comparaAgendaLista(turnoAgenda, turnoLista, dataAgenda, dataLista, aulaAgenda, aulaLista, 
								listaAgenda, listaLista, geraLista, agendaCancelada, dtBaixaLista);
						dmComparaLista.put("enumComparaAgendaLista", enumComparaAgendaLista);
						return dmComparaLista;
					} else {
						if (aulaAgenda == null) { // Se a aula for nula
							logEventos.add(String.format("Aula é nula. Turma = %1$s, Disciplina = %2$s, Ano = %3$s, Semestre = %4$s.",
									codTurmaLista, codDisciplinaLista, anoLista.toString(), periodoLista.toString()));
							if (geraLista && !agendaCancelada) {
								dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
								return dmComparaLista;
							}
							dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
							return dmComparaLista;
						} else {
							if (aulaLista == null) { // se a aula da lista for null
								if (geraLista && !agendaCancelada) {
									dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
									return dmComparaLista;
								}
								dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
								return dmComparaLista;
							} else if (aulaLista < aulaAgenda) {
								continue; // Parte para a próxima lista
							} else {
								// When the agenda still asks for a list (geraLista "S" and not
								// cancelled), NaoHaLista signals that one is missing; otherwise
								// Igual means there is nothing to do.
								if (geraLista && !agendaCancelada) {
									dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
									return dmComparaLista;
								}
								dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
								return dmComparaLista;
							}
						}
					}
				} else { // Se a data da aula da lista é maior que data, não tem mais a lista // Mais a frente pega o valor da turma na lista anterior
					// The first list dated after the agenda ends the search with the same
					// NaoHaLista/Igual rule.
					if (geraLista && !agendaCancelada) {
						dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
						return dmComparaLista;
					}
					dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
					return dmComparaLista;
				}
			}
		}

		// Reached when dmListasFreq is null or empty, or when every list was passed over.
		dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaListaFim);
		return dmComparaLista;
	}

	/**
	 * Rules: shift, date and class must all match, otherwise NaoHaLista. A null agenda list always
	 * gives Diferente. When the agenda still wants a list, it gives Igual for the same list code
	 * and Diferente for another. When it does not, it gives IgualRemove if the list has no baixa
	 * date and CanceladaComBaixa if it has one. turnoAgenda must not be null.
	 */
	private EnumComparaAgendaLista comparaAgendaLista(String turnoAgenda, String turnoLista, Date dataAgenda, Date dataLista, Short aulaAgenda, Short aulaLista, Long listaAgenda, Long listaLista, Boolean geraLista, Boolean agendaCancelada, Date dtBaixaLista) {
		// Se a data e aula da agenda é igual a da lista
		if (turnoAgenda.equalsIgnoreCase(turnoLista) && 
				DataUtil.dataIgualSemHorario(dataAgenda, dataLista) && aulaAgenda == aulaLista) {
			// Se a agenda estiver nula na lista
			if (listaAgenda == null) {
				return EnumComparaAgendaLista.AgendaListaDiferente;
			} else if (listaAgenda.equals(listaLista)) {
				if (geraLista && !agendaCancelada) {
					return EnumComparaAgendaLista.AgendaListaIgual;
				}
				if (dtBaixaLista == null) {
					return EnumComparaAgendaLista.AgendaListaIgualRemove;
				} else {
					return EnumComparaAgendaLista.AgendaListaCanceladaComBaixa;
				}
			} else {
				if (geraLista && !agendaCancelada) {
					return EnumComparaAgendaLista.AgendaListaDiferente;
				}
				if (dtBaixaLista == null) {
					return EnumComparaAgendaLista.AgendaListaIgualRemove;
				} else {
					return EnumComparaAgendaLista.AgendaListaCanceladaComBaixa;
				}
			}
		} else {
			return EnumComparaAgendaLista.AgendaListaNaoHaLista;
		}
	}

	/**
	 * The physical unit is always checked; every other filter is checked only when given. The
	 * class is checked only when discipline, class, year and period are all present.
	 */
	private void validaParametrosGeraListaFrequenciaPeriodo(String unidadeFisica, String turno, String codDisciplina,
			String codTurma, Long codDocente, Short ano, Byte periodo, Date dtInicio,
			Date dtFim, String geraImagem, String ordem, String unidadeEnsino, String codCurso) {

		// Verifica Unidade Física
		if (!servicoUnidadeFisica.verificarExisteUnidadeFisica(unidadeFisica)) {
			throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.unidade.fisica.nao.existe"));
		}

		// Verifica Período Letivo
		if (periodo != null) {
			if (!servicoPeriodoLetivo.verificarExistePeriodoLetivo(ano, periodo)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.periodo.letivo.nao.existe"));
			}
		}

		// Verifica Curso
		if (codCurso != null) {
			if (!servicoCurso.verificarExisteCurso(codCurso)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.curso.nao.existe"));
			}
		}

		// Verifica Turno
		if (turno != null) {
			if (!servicoTurno.verificarExisteTurno(turno)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.turno.nao.existe"));
			}
		}

		// Verifica Disciplina
		if (codDisciplina != null) {
			if (!servicoDisciplina.verificarExisteDisciplina(codDisciplina)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.disciplina.nao.existe"));
			}
		}

		// Verifica Docente
		if (codDocente != null) {
			if (!servicoDocente.verificarExisteDocente(codDocente)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.docente.nao.existe"));
			}
		}

		// Verifica Turma
		if (codDisciplina != null && codTurma != null && ano != null && periodo != null) {
			if (!servicoTurma.verificarSeExisteTurma(codDisciplina, codTurma, ano, periodo, null)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.turma.nao.existe"));
			}
		}

		// Verifica Data Início/Fim
		if (dtInicio != null && dtFim != null) {
			// Equal start and end dates pass; only an end before the start is rejected.
			if (DataUtil.dataAnterior(dtFim, dtInicio)) {
				throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.validacao.parametros.data.final.maior.que.inicial"));
			}
		}

		// Verifica gera imagem
		if (geraImagem == null) {
			geraImagem = "N";
		} else {
			if (!(geraImagem.equalsIgnoreCase("S") || geraImagem.equalsIgnoreCase("N"))) {
				throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.validacao.parametros.gera.imagem.valor.invalido"));
			}
		}

		// Verifica ordem
		if (ordem == null) {
			ordem = "Nome";
		} else {
			if (!(ordem.equalsIgnoreCase("Codigo") || ordem.equalsIgnoreCase("Nome"))) {
				throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.validacao.parametros.ordem.valor.invalido"));
			}
		}

		// Verifica Unidade de Ensino
		if (unidadeEnsino != null) {
			if (!servicoUnidadeEnsino.verificarExisteUnidadeEnsino(unidadeEnsino)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.unidade.ensino.nao.existe"));
			}
		}
	}

	/**
	 * Only insertion is validated; any other TipoValidacao returns without checks, even for a null
	 * lf.
	 */
	private void validaListaFrequencia(Ly_lista_freq lf, TipoValidacao tipoValidacao) {
		if (tipoValidacao == TipoValidacao.insercao) {
			if (lf == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.cadastro.dados.nao.informados"));
			} else if (lf.getLista() != null) {
				// The duplicate check runs only when the caller supplies a list code.
				if (repositorio.existeId(lf.getLista(), Ly_lista_freq.class)) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.ja.cadastrada", new Object[]{lf.getTurma(),
							lf.getDisciplina(), lf.getAno(), lf.getSemestre()}));
				} 
			}
			validaCamposListaFrequencia(lf);
		}
	}

	/**
	 * Collects every problem into one exception, which is thrown at the end. Existence lookups run
	 * only when all their key parts are present, so a missing part gives required-field messages
	 * instead of a lookup with a null key.
	 */
	private void validaCamposListaFrequencia(Ly_lista_freq lf) {
		LyceumException lyceumException = new LyceumException();

		if (lf.getTurma() == null || lf.getDisciplina() == null || lf.getAno() == null || lf.getSemestre() == null) {
			Validacoes.validarCampoObrigatorio(lf.getTurma(), "Código da Turma", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getDisciplina(), "Código da Disciplina", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getAno(), "Ano", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getSemestre(), "Semestre", lyceumException);
		} else if (!repositorio.existeId(new Ly_turmaId(lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre()), Ly_turma.class)) {
			lyceumException.addMessage(MensagemLyceum.get("validacoes.turma.nao.existe", 
					new Object[]{lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre()}));
		}

		// The image lookup runs only when validarCampoObrigatorio reports the image as filled.
		if (Validacoes.validarCampoObrigatorio(lf.getImagem(), "Imagem da Lista de Frequência", lyceumException)) {
			if(!repositorio.existeId(new Ly_imagemId(lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre(), lf.getImagem()), Ly_imagem.class)) {
				lyceumException.addMessage(MensagemLyceum.get("validacoes.imagem.nao.existe", 
						new Object[]{lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre()}));
			}
		}

		if (lf.getFaculdade() == null || lf.getAula() == null || lf.getTurno() == null || lf.getDia_semana() == null) {
			Validacoes.validarCampoObrigatorio(lf.getFaculdade(), "Código da Faculdade", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getAula(), "Código da Aula", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getTurno(), "Código do Turno", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getDia_semana(), "Dia da Semana", lyceumException);
		} else if (!repositorio.existeId(new Ly_hor_operId(lf.getTurno(), lf.getFaculdade(), lf.getDia_semana(), lf.getAula()), Ly_hor_oper.class)) {
			lyceumException.addMessage(MensagemLyceum.get("validacoes.horarioOperacional.nao.existe", 
					new Object[]{lf.getFaculdade(), lf.getAula(), lf.getTurno()}));
		}

		if (lf.getQtd_alunos() != null) {
			// Limits the count to 9 characters of text: 999999999 passes and 1000000000 is
			// rejected. A minus sign counts as a character.
			if (lf.getQtd_alunos().toString().length() > 9) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.quantidadeAlunos.invalido"));
			}
		}
		Validacoes.validarCampoObrigatorio(lf.getDt_aula(), "Data da Aula", lyceumException);
		if (lf.getDt_baixa() != null) {
			// A baixa date may be now or in the past, but not after the current date and time from
			// servicoData.
			if (lf.getDt_baixa().after(servicoData.getDataHoraCorrenteDate())) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.dataBaixa.futura"));
			}
		}
		Validacoes.lancarLyceumException(lyceumException);
	}

	@Override
	public Long cadastrarImagem(Ly_imagem img) {
		Validacoes.validarObjetoNuloOuVazio(img, "aonline.infoPessoais.imagem.cadastro.dados.nao.informados");
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(img.getDisciplina(), "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getTurma(), "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getAno(), "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getSemestre(), "Semestre", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		// getAno() is non-null here because a missing year was thrown at the previous step.
		String base = Short.toString(img.getAno().shortValue());
		String imagem = servicoNumeracao.getNumero("Imagem", base);
		img.setImagem(Long.valueOf(imagem));
		img.setDt_geracao(servicoData.getDataHoraCorrenteDate());

		// True means the generated key already exists.
		if (validaImagem(img)) {
			throw new LyceumException("Imagem já cadastrada.");
		}

		validaCamposImagem(img);

		return ((Ly_imagem) repositorio.inserir(img)).getImagem();
	}

	private boolean validaImagem(Ly_imagem img) {
		if (img == null) {
			return false;
		}
		if (repositorio.existeId(new Ly_imagemId(img.getDisciplina(), img.getTurma(), img.getAno(), img.getSemestre(), img.getImagem()), Ly_imagem.class)) {
			return true;
		}
		return false;
	}

	private void validaCamposImagem(Ly_imagem img) {
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(img.getDisciplina(), "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getTurma(), "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getAno(), "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getSemestre(), "Semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getImagem(), "Imagem", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		if (img.getImagem() != null) {
			if (img.getImagem().toString().length() > 9) {
				lyceumException.addMessage("Número muito grande para o código da imagem.");
			}
		}

		// The image's class must exist before insertion.
		if (!repositorio.existeId(new Ly_turmaId(img.getDisciplina(), img.getTurma(), img.getAno(), img.getSemestre()), Ly_turma.class)) {
			throw new LyceumException(MensagemLyceum.get("validacoes.turma.nao.existe", 
					new Object[]{img.getDisciplina(), img.getTurma(), img.getAno(), img.getSemestre()}));
		}
	}

	@Override
	public Long geraImagemBanco(String disciplina, String turma, Short ano, Byte semestre, int nivel, String ordem) {
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		Ly_imagem img = new Ly_imagem();
		img.setAno(ano);
		img.setDisciplina(disciplina);
		img.setTurma(turma);
		img.setSemestre(semestre);
		img.setDt_geracao(servicoData.getDataHoraCorrenteDate());

		Long imagem = cadastrarImagem(img);

		geraCompImagem(disciplina, turma, ano, semestre, imagem, nivel, ordem);

		return imagem;
	}

	@Override
	public void geraCompImagem(String disciplina, String turma, Short ano, Byte semestre, Long imagem, int nivel, String ordem) {
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(imagem, "Imagem", lyceumException);
		// nivel is a primitive int, so this check never fails.
		Validacoes.validarCampoObrigatorio(nivel, "Nível", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		String sql = "SELECT M.ALUNO as aluno" + " FROM LY_MATRICULA M"
				+ " inner join LY_ALUNO A " + " on M.ALUNO = A.ALUNO "
				+ " where M.DISCIPLINA = :disciplina " + " AND M.ANO = :ano "
				+ " AND M.SEMESTRE = :semestre "
				+ " AND M.SIT_MATRICULA = :matriculado ";

		if (nivel == 0) {
			sql += " AND M.TURMA = :turma ";
		} else if (nivel == 1) {
			sql += " AND M.SUBTURMA1 = :turma ";
		} else if (nivel == 2) {
			sql += " AND M.SUBTURMA2 = :turma ";
		} else {
			sql += " AND M.TURMA = :turma ";
		}

		sql += " ORDER BY ";

		if (ordem != null && ordem.equals("Nome")) {
			sql += " A.NOME_COMPL ";
		} else {
			sql += " A.ALUNO ";
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("matriculado", "Matriculado");

		List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);

		if (resultado != null) {
			// Order numbers follow the query order starting at 1; three students get 1, 2 and 3. A
			// null result adds no rows.
			Long ordemNum = 1L;
			for (DataMap dataMap : resultado) {
				Ly_comp_imagem compImg = new Ly_comp_imagem();
				compImg.setAluno(dataMap.getString("aluno"));
				compImg.setAno(ano);
				compImg.setDisciplina(disciplina);
				compImg.setImagem(imagem);
				compImg.setOrdem(Long.valueOf(ordemNum));
				compImg.setSemestre(semestre);
				compImg.setTurma(turma);
				cadastrarCompImagem(compImg);
				ordemNum += 1L;
			}
		}
	}
}
