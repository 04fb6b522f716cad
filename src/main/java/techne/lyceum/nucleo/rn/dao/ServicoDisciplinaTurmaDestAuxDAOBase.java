/*
 * Describes the LY_DISCIPLINA_TURMA_DEST_AUX table's 28 columns to the generic ServicoDAO layer,
 * checks a Ly_disciplina_turma_dest_aux entity for an insert, update or delete, and calls optional
 * database procedures tied to those operations. validarCampos picks the entity to check from the
 * operation and runs validarNull and then validarTamanhoCampos. Both of those throw
 * LyceumException with text from getErrorMessage. The six execute methods share one pattern:
 * return null when the named procedure is not found, otherwise bind every column in the order of
 * getDefinicaoColunas, with position 1 kept for a text result. The "Pr" variants read the
 * procedure's outputs back into an entity, while the "Po" variants only return the text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;

/**
* Classe base para o servico de dados da Entidade DisciplinaTurmaDestAux.
*/
public abstract class ServicoDisciplinaTurmaDestAuxDAOBase extends ServicoDAO<Ly_disciplina_turma_dest_aux> {

	/**
	 * Table name for the base service. Each procedure name in the execute methods embeds the same
	 * name as a literal, so changing it here does not change which procedures are called.
	 */
	public String getTabela() {
		return "LY_DISCIPLINA_TURMA_DEST_AUX";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The order from ID to STAMP_ATUALIZACAO is the order the
	 * execute methods use for parameters 2 to 29, and 30 to 57 in the update calls. A column added
	 * or moved here must be matched in all six of them and in validarTamanhoCampos, since none of
	 * them reads this list.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// ID allows 15 digits. validarTamanhoCampos rejects an id whose decimal text is longer
		// than 15 characters, and validarNull demands an id only when validaIdentity is true.
		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		id.put("tipoColuna", "T_NUMERO_GRANDE");
		id.put("tamanhoColuna", 15);
		listaColunas.add(id);

		// CURSO and the other T_CODIGO columns below share the size 20, and each has a matching
		// limit of 20 characters in validarTamanhoCampos.
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);

		// SERIE is a small number limited to 3 characters, so 999 passes the size check and 1000
		// is rejected. The execute methods send it through shortValue.
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);

		DataMap grupo_disc = new DataMap();
		grupo_disc.put("nomeColuna", "GRUPO_DISC");
		grupo_disc.put("tipoColuna", "T_CODIGO");
		grupo_disc.put("tamanhoColuna", 20);
		listaColunas.add(grupo_disc);

		// ANO allows 4 characters, so 2024 fits and 10000 does not. It is one of the four fields
		// validarNull tests, and unlike id it is required on every operation.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		// PERIODO allows 2 characters and is sent as a byte, so 1 or 12 pass the size check while
		// 100 is rejected. validarNull also requires it.
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);

		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);

		// NUM_FUNC has a size of 15 like ID. It is optional, and the execute methods send it
		// through longValue.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);

		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);

		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna", "DEPENDENCIA");
		dependencia.put("tipoColuna", "T_CODIGO");
		dependencia.put("tamanhoColuna", 20);
		listaColunas.add(dependencia);

		// NUM_ALUNOS allows 10 characters, so 9999999999 is the largest value that passes
		// validarTamanhoCampos.
		DataMap num_alunos = new DataMap();
		num_alunos.put("nomeColuna", "NUM_ALUNOS");
		num_alunos.put("tipoColuna", "T_NUMERO");
		num_alunos.put("tamanhoColuna", 10);
		listaColunas.add(num_alunos);

		// The date columns have size 23 here, but validarTamanhoCampos has no check for DT_INICIO,
		// DT_FIM or STAMP_ATUALIZACAO, so this size only appears in this description.
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);

		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna", "DT_FIM");
		dt_fim.put("tipoColuna", "T_DATA");
		dt_fim.put("tamanhoColuna", 23);
		listaColunas.add(dt_fim);

		DataMap nivel = new DataMap();
		nivel.put("nomeColuna", "NIVEL");
		nivel.put("tipoColuna", "T_CODIGO");
		nivel.put("tamanhoColuna", 20);
		listaColunas.add(nivel);

		// This column and the four COPIAR/CRIAR flags below are one-character T_SIMNAO columns.
		// validarTamanhoCampos rejects longer strings, and the "Pr" procedures register these
		// positions as CHAR outputs.
		DataMap turma_em_elaboracao = new DataMap();
		turma_em_elaboracao.put("nomeColuna", "TURMA_EM_ELABORACAO");
		turma_em_elaboracao.put("tipoColuna", "T_SIMNAO");
		turma_em_elaboracao.put("tamanhoColuna", 1);
		listaColunas.add(turma_em_elaboracao);

		// SITUACAO_PROCESSO is the widest text column at 50 characters; every other text column
		// allows 20.
		DataMap situacao_processo = new DataMap();
		situacao_processo.put("nomeColuna", "SITUACAO_PROCESSO");
		situacao_processo.put("tipoColuna", "T_ALFAMEDIUM");
		situacao_processo.put("tamanhoColuna", 50);
		listaColunas.add(situacao_processo);

		// The four *_COPIA_ORIGEM columns reuse the type and size of ANO, PERIODO, DISCIPLINA and
		// TURMA, and get the same limits (4, 2, 20, 20) in validarTamanhoCampos. Unlike ano and
		// periodo, they are not required by validarNull.
		DataMap ano_copia_origem = new DataMap();
		ano_copia_origem.put("nomeColuna", "ANO_COPIA_ORIGEM");
		ano_copia_origem.put("tipoColuna", "T_ANO");
		ano_copia_origem.put("tamanhoColuna", 4);
		listaColunas.add(ano_copia_origem);

		DataMap periodo_copia_origem = new DataMap();
		periodo_copia_origem.put("nomeColuna", "PERIODO_COPIA_ORIGEM");
		periodo_copia_origem.put("tipoColuna", "T_SEMESTRE2");
		periodo_copia_origem.put("tamanhoColuna", 2);
		listaColunas.add(periodo_copia_origem);

		DataMap disciplina_copia_origem = new DataMap();
		disciplina_copia_origem.put("nomeColuna", "DISCIPLINA_COPIA_ORIGEM");
		disciplina_copia_origem.put("tipoColuna", "T_CODIGO");
		disciplina_copia_origem.put("tamanhoColuna", 20);
		listaColunas.add(disciplina_copia_origem);

		DataMap turma_copia_origem = new DataMap();
		turma_copia_origem.put("nomeColuna", "TURMA_COPIA_ORIGEM");
		turma_copia_origem.put("tipoColuna", "T_CODIGO");
		turma_copia_origem.put("tamanhoColuna", 20);
		listaColunas.add(turma_copia_origem);

		DataMap copiar_horarios = new DataMap();
		copiar_horarios.put("nomeColuna", "COPIAR_HORARIOS");
		copiar_horarios.put("tipoColuna", "T_SIMNAO");
		copiar_horarios.put("tamanhoColuna", 1);
		listaColunas.add(copiar_horarios);

		DataMap criar_disciplinas_proxima_serie = new DataMap();
		criar_disciplinas_proxima_serie.put("nomeColuna", "CRIAR_DISCIPLINAS_PROXIMA_SERIE");
		criar_disciplinas_proxima_serie.put("tipoColuna", "T_SIMNAO");
		criar_disciplinas_proxima_serie.put("tamanhoColuna", 1);
		listaColunas.add(criar_disciplinas_proxima_serie);

		DataMap copiar_docente_principal = new DataMap();
		copiar_docente_principal.put("nomeColuna", "COPIAR_DOCENTE_PRINCIPAL");
		copiar_docente_principal.put("tipoColuna", "T_SIMNAO");
		copiar_docente_principal.put("tamanhoColuna", 1);
		listaColunas.add(copiar_docente_principal);

		DataMap copiar_dependencia = new DataMap();
		copiar_dependencia.put("nomeColuna", "COPIAR_DEPENDENCIA");
		copiar_dependencia.put("tipoColuna", "T_SIMNAO");
		copiar_dependencia.put("tamanhoColuna", 1);
		listaColunas.add(copiar_dependencia);

		// STAMP_ATUALIZACAO is the only column whose type is the plain string "datetime" rather
		// than a T_ name. validarNull requires it for every operation it is called on.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);

		// The caller receives its own list, so changing it does not affect later calls.
		return listaColunas;
	}

	/**
	 * Resolves a message key to text. For each listed key it asks MensagemLyceum for a
	 * translation, and falls back to the built-in Portuguese sentence when the lookup returns the
	 * key itself, which is how a missing entry is recognised. Any other key is returned unchanged.
	 * A null key fails at the first equals call with a NullPointerException.
	 */
	public String getErrorMessage(String chave) {

		// When a translation exists, each branch calls MensagemLyceum.get twice with the same key:
		// once to compare it and once to return it.
		if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.id.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turno n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curriculo n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo serie n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo grupo_disc n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo periodo n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_func n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faculdade n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dependencia n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.num_alunos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_alunos n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.nivel.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nivel n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turma_em_elaboracao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma_em_elaboracao n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.situacao_processo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo situacao_processo n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.ano_copia_origem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano_copia_origem n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.periodo_copia_origem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo_copia_origem n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.disciplina_copia_origem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina_copia_origem n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turma_copia_origem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma_copia_origem n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.copiar_horarios.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo copiar_horarios n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.criar_disciplinas_proxima_serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo criar_disciplinas_proxima_serie n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.copiar_docente_principal.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo copiar_docente_principal n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.copiar_dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo copiar_dependencia n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo stamp_atualizacao n\u00e3o informado.";
			}
		}	else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.disciplinaturmadestaux.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DisciplinaTurmaDestAux n\u00e3o cadastrado.";
			}
		}	else if (chave.equals("lyceum.ly_disciplina_turma_dest_aux.cadastro.disciplinaturmadestaux.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DisciplinaTurmaDestAux j\u00E1 cadastrado.";
			}
		}
		
		// An unknown or misspelt key comes back as is, so it shows up verbatim in the exception
		// text instead of raising a separate error.
		return chave;
	}

	/**
	 * Tests the mandatory fields in a fixed order (id, ano, periodo, stamp_atualizacao) with
	 * Validacoes.ehNullOuVazio and throws a LyceumException for the first one it reports. Later
	 * fields are not examined once one fails. validarCampos passes false only for inserts, so a
	 * new row may arrive with no id.
	 */
	protected void validarNull(Ly_disciplina_turma_dest_aux entidade, boolean validaIdentity) {
		// Both operands must hold, so an empty id is an error only when the caller asked for
		// identity checking.
		if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.id.nao.informado"));
		}

		// Ano is required on insert as well as on removal and update.
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.periodo.nao.informado"));
		}

		// stamp_atualizacao is required even on insert, so the entity must carry it before
		// validation runs.
		if (Validacoes.ehNullOuVazio(entidade.getStamp_atualizacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado"));
		}

	}

	/**
	 * Rejects values longer than the sizes in getDefinicaoColunas, measuring numbers by the length
	 * of their decimal text and strings with String.length. Null fields are skipped, so this
	 * method never demands a value. Checks run in column order and stop at the first one that
	 * throws.
	 */
	protected void validarTamanhoCampos(Ly_disciplina_turma_dest_aux entidade) {
		// Example: the id 123456789012345 has 15 characters and passes, while 1234567890123456 has
		// 16 and throws. A minus sign counts, so a negative id may have at most 14 digits.
		if (entidade.getId() != null && entidade.getId().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.id.nao.permitido"));
		}

		// String.length counts UTF-16 units, so a 20-character code passes and a 21-character one
		// throws. An empty string passes, because emptiness is not tested here.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.curso.nao.permitido"));
		}

		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turno.nao.permitido"));
		}

		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}

		// For serie, -12 gives the text "-12" of length 3 and passes, while -123 has length 4 and
		// fails.
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.serie.nao.permitido"));
		}

		if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
		}

		// For ano, "2024" has length 4 and passes, "10000" fails, and "-999" also has length 4 and
		// passes.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// For periodo, 12 passes, while 100 has length 3 and fails; a byte can hold up to 127, so
		// 100 to 127 are only caught here.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido"));
		}

		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turma.nao.permitido"));
		}

		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido"));
		}

		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}

		if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}

		// num_alunos is measured the same way, with a limit of 10 characters.
		if (entidade.getNum_alunos() != null && entidade.getNum_alunos().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.num_alunos.nao.permitido"));
		}

		if (entidade.getNivel() != null && entidade.getNivel().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.nivel.nao.permitido"));
		}

		// The one-character flags reject "SN" (length 2) but accept "" and any single character;
		// their content is not checked here.
		if (entidade.getTurma_em_elaboracao() != null && entidade.getTurma_em_elaboracao().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turma_em_elaboracao.nao.permitido"));
		}

		if (entidade.getSituacao_processo() != null && entidade.getSituacao_processo().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.situacao_processo.nao.permitido"));
		}

		// The copia_origem year and period use the same limits as ano and periodo, but only when
		// they are set.
		if (entidade.getAno_copia_origem() != null && entidade.getAno_copia_origem().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.ano_copia_origem.nao.permitido"));
		}

		if (entidade.getPeriodo_copia_origem() != null && entidade.getPeriodo_copia_origem().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.periodo_copia_origem.nao.permitido"));
		}

		if (entidade.getDisciplina_copia_origem() != null && entidade.getDisciplina_copia_origem().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.disciplina_copia_origem.nao.permitido"));
		}

		if (entidade.getTurma_copia_origem() != null && entidade.getTurma_copia_origem().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.turma_copia_origem.nao.permitido"));
		}

		if (entidade.getCopiar_horarios() != null && entidade.getCopiar_horarios().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.copiar_horarios.nao.permitido"));
		}

		if (entidade.getCriar_disciplinas_proxima_serie() != null && entidade.getCriar_disciplinas_proxima_serie().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.criar_disciplinas_proxima_serie.nao.permitido"));
		}

		if (entidade.getCopiar_docente_principal() != null && entidade.getCopiar_docente_principal().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.copiar_docente_principal.nao.permitido"));
		}

		if (entidade.getCopiar_dependencia() != null && entidade.getCopiar_dependencia().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.tamanho.campo.copiar_dependencia.nao.permitido"));
		}

	}

	/**
	 * Chooses the entity to check from the operation. On insert it checks the new entity without
	 * requiring an id; on removal, the old entity with an id; on update, both with an id, the new
	 * one first so its problem is reported if both have one. Any other operation value returns
	 * without checks.
	 */
	@Override
	protected void validarCampos(Ly_disciplina_turma_dest_aux entidadeVelha, Ly_disciplina_turma_dest_aux entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update both states must be complete, so validation needs the old entity as
			// well as the new one.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Confirms through getRepositorio().existePK that the row exists. Removal fails when the old
	 * entity has no PK or the PK is not found. Update fails only when the new entity's PK is
	 * present and not found, so a null PK there passes. Other operations fall through with no
	 * check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_disciplina_turma_dest_aux entidadeVelha, Ly_disciplina_turma_dest_aux entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is not called with a null key on removal.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_disciplina_turma_dest_aux.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.disciplinaturmadestaux.nao.cadastrado"));
			}
		} else {
			if (operacao == OperacaoDAO.ALTERACAO) {
				// Uses the new entity's PK, not the old one, to look up the row being updated.
				if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_disciplina_turma_dest_aux.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_dest_aux.cadastro.disciplinaturmadestaux.nao.cadastrado"));
				}
			}


		}

	}

	/**
	 * Calls a_APrI_LY_DISCIPLINA_TURMA_DEST_AUX with the entity's 28 column values and copies
	 * every output back into the same entity. It returns the text the procedure leaves in
	 * parameter 1. When existeEP does not find the procedure, it returns null at once and the
	 * entity keeps its values.
	 */
	@Override
	protected String executePrI(Ly_disciplina_turma_dest_aux entidade) {
		// A null return here looks the same to the caller as a procedure that sets no text; only
		// whether the entity changed differs.
		if (!this.existeEP("a_APrI_LY_DISCIPLINA_TURMA_DEST_AUX")){
			return null;
		}
		// Only the CallableStatement is closed by the try-with-resources; the connection comes
		// from the repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 29 placeholders: position 1 for the returned text, then positions 2 to 29 for the
		// columns in getDefinicaoColunas order, so a column's position is its 0-based index plus
		// 2.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DISCIPLINA_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as SQL NULL and is also registered below as a VARCHAR output,
			// making it an in/out slot for the procedure's text.
			stmt.setString(1, null);
			// Numbers become BigDecimal through longValue, shortValue or byteValue according to
			// the field's type, and a null field is sent as SQL NULL. For example, an id of 42
			// goes out as BigDecimal 42 with scale 0.
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			// serie goes through shortValue, so a value of 5 is sent as 5.
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(7, entidade.getGrupo_disc());
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			// periodo goes through byteValue, so a value of 2 is sent as BigDecimal 2.
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(10, entidade.getDisciplina());
			stmt.setString(11, entidade.getTurma());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setBigDecimal(15, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().longValue()) : null);
			// Dates are sent as java.sql.Timestamp built from the same millisecond value as the
			// entity's date.
			stmt.setTimestamp(16, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(18, entidade.getNivel());
			stmt.setString(19, entidade.getTurma_em_elaboracao());
			stmt.setString(20, entidade.getSituacao_processo());
			stmt.setBigDecimal(21, entidade.getAno_copia_origem() != null ? new BigDecimal(entidade.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(22, entidade.getPeriodo_copia_origem() != null ? new BigDecimal(entidade.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(23, entidade.getDisciplina_copia_origem());
			stmt.setString(24, entidade.getTurma_copia_origem());
			stmt.setString(25, entidade.getCopiar_horarios());
			stmt.setString(26, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(27, entidade.getCopiar_docente_principal());
			stmt.setString(28, entidade.getCopiar_dependencia());
			stmt.setTimestamp(29, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Registering 2 to 29 as outputs makes every column in/out, so the procedure can
			// change any value and the change is read back below. The registered types follow the
			// bindings: NUMERIC for numbers, TIMESTAMP for dates, CHAR for the one-character flags
			// and VARCHAR for other text.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.CHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			stmt.registerOutParameter(26, java.sql.Types.CHAR);
			stmt.registerOutParameter(27, java.sql.Types.CHAR);
			stmt.registerOutParameter(28, java.sql.Types.CHAR);
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);

			// Outputs can be read only after execute, which is why all setters and registrations
			// come before this call.
			stmt.execute();

			// May be text or null; this method passes it on without inspecting it.
			erro = stmt.getString(1);
			// getShort and getByte return 0 for SQL NULL, so a null ano or periodo ends up as 0 in
			// the entity; the id and the other numeric columns are checked with getObject first
			// and keep null.
			entidade.setId(stmt.getObject(2) == null ? null : stmt.getLong(2));
			// Text columns are copied back as returned, and SQL NULL becomes null.
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setSerie(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setGrupo_disc(stmt.getString(7));
			entidade.setAno(stmt.getShort(8));
			entidade.setPeriodo(stmt.getByte(9));
			entidade.setDisciplina(stmt.getString(10));
			entidade.setTurma(stmt.getString(11));
			entidade.setNum_func(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidade.setFaculdade(stmt.getString(13));
			entidade.setDependencia(stmt.getString(14));
			entidade.setNum_alunos(stmt.getObject(15) == null ? null : stmt.getLong(15));
			// getTimestamp returns a java.sql.Timestamp, which is stored in the entity's date
			// fields; SQL NULL gives null.
			entidade.setDt_inicio(stmt.getTimestamp(16));
			entidade.setDt_fim(stmt.getTimestamp(17));
			entidade.setNivel(stmt.getString(18));
			entidade.setTurma_em_elaboracao(stmt.getString(19));
			entidade.setSituacao_processo(stmt.getString(20));
			entidade.setAno_copia_origem(stmt.getObject(21) == null ? null : stmt.getShort(21));
			entidade.setPeriodo_copia_origem(stmt.getObject(22) == null ? null : stmt.getByte(22));
			entidade.setDisciplina_copia_origem(stmt.getString(23));
			entidade.setTurma_copia_origem(stmt.getString(24));
			entidade.setCopiar_horarios(stmt.getString(25));
			entidade.setCriar_disciplinas_proxima_serie(stmt.getString(26));
			entidade.setCopiar_docente_principal(stmt.getString(27));
			entidade.setCopiar_dependencia(stmt.getString(28));
			// The update stamp is also replaced by whatever the procedure returned in position 29.
			entidade.setStamp_atualizacao(stmt.getTimestamp(29));
			// By the time the text is returned, the entity has already been overwritten, whatever
			// the text says.
			return erro;
		}	catch(SQLException e){
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APoI_LY_DISCIPLINA_TURMA_DEST_AUX with the same 29-parameter layout as executePrI,
	 * but registers only parameter 1 as an output. The entity is sent, never changed, and only the
	 * procedure's text is returned. It returns null without calling anything when the procedure is
	 * not found.
	 */
	@Override
	protected String executePoI(Ly_disciplina_turma_dest_aux entidade) {
		if (!this.existeEP("a_APoI_LY_DISCIPLINA_TURMA_DEST_AUX")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same placeholder count and order as executePrI, so a column change must be made in both.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DISCIPLINA_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the in/out text slot as in executePrI; positions 2 to 29 are plain
			// inputs here.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(7, entidade.getGrupo_disc());
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(10, entidade.getDisciplina());
			stmt.setString(11, entidade.getTurma());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setBigDecimal(15, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().longValue()) : null);
			stmt.setTimestamp(16, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(18, entidade.getNivel());
			stmt.setString(19, entidade.getTurma_em_elaboracao());
			stmt.setString(20, entidade.getSituacao_processo());
			stmt.setBigDecimal(21, entidade.getAno_copia_origem() != null ? new BigDecimal(entidade.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(22, entidade.getPeriodo_copia_origem() != null ? new BigDecimal(entidade.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(23, entidade.getDisciplina_copia_origem());
			stmt.setString(24, entidade.getTurma_copia_origem());
			stmt.setString(25, entidade.getCopiar_horarios());
			stmt.setString(26, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(27, entidade.getCopiar_docente_principal());
			stmt.setString(28, entidade.getCopiar_dependencia());
			stmt.setTimestamp(29, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Only the text slot is registered, so nothing the procedure does to other parameters
			// reaches the entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}	catch(SQLException e){
			// Every SQLException is wrapped with only its message, as in executePrI.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APrU_LY_DISCIPLINA_TURMA_DEST_AUX with 57 parameters: 1 for the text, 2 to 29 for
	 * the old entity's columns, and 30 to 57 for the new entity's, in the same column order. Only
	 * the new entity's block is registered for output and copied back, so the old entity is not
	 * modified. The signature takes the new entity first, although the old values are bound first.
	 */
	@Override
	protected String executePrU(Ly_disciplina_turma_dest_aux entidadeNova, Ly_disciplina_turma_dest_aux entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_DISCIPLINA_TURMA_DEST_AUX")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 57 placeholders = 1 text slot + 28 old columns + 28 new columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DISCIPLINA_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values occupy positions 2 to 29 and are inputs only.
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getTurno());
			stmt.setString(5, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setString(7, entidadeVelha.getGrupo_disc());
			stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(10, entidadeVelha.getDisciplina());
			stmt.setString(11, entidadeVelha.getTurma());
			stmt.setBigDecimal(12, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setString(13, entidadeVelha.getFaculdade());
			stmt.setString(14, entidadeVelha.getDependencia());
			stmt.setBigDecimal(15, entidadeVelha.getNum_alunos() != null ? new BigDecimal(entidadeVelha.getNum_alunos().longValue()) : null);
			stmt.setTimestamp(16, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(17, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(18, entidadeVelha.getNivel());
			stmt.setString(19, entidadeVelha.getTurma_em_elaboracao());
			stmt.setString(20, entidadeVelha.getSituacao_processo());
			stmt.setBigDecimal(21, entidadeVelha.getAno_copia_origem() != null ? new BigDecimal(entidadeVelha.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(22, entidadeVelha.getPeriodo_copia_origem() != null ? new BigDecimal(entidadeVelha.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(23, entidadeVelha.getDisciplina_copia_origem());
			stmt.setString(24, entidadeVelha.getTurma_copia_origem());
			stmt.setString(25, entidadeVelha.getCopiar_horarios());
			stmt.setString(26, entidadeVelha.getCriar_disciplinas_proxima_serie());
			stmt.setString(27, entidadeVelha.getCopiar_docente_principal());
			stmt.setString(28, entidadeVelha.getCopiar_dependencia());
			stmt.setTimestamp(29, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			// New values start at 30, so a column's position is its 0-based index plus 30: ID is
			// 30 and STAMP_ATUALIZACAO is 57.
			stmt.setBigDecimal(30, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId().longValue()) : null);
			stmt.setString(31, entidadeNova.getCurso());
			stmt.setString(32, entidadeNova.getTurno());
			stmt.setString(33, entidadeNova.getCurriculo());
			stmt.setBigDecimal(34, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setString(35, entidadeNova.getGrupo_disc());
			stmt.setBigDecimal(36, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(37, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(38, entidadeNova.getDisciplina());
			stmt.setString(39, entidadeNova.getTurma());
			stmt.setBigDecimal(40, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setString(41, entidadeNova.getFaculdade());
			stmt.setString(42, entidadeNova.getDependencia());
			stmt.setBigDecimal(43, entidadeNova.getNum_alunos() != null ? new BigDecimal(entidadeNova.getNum_alunos().longValue()) : null);
			stmt.setTimestamp(44, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(45, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(46, entidadeNova.getNivel());
			stmt.setString(47, entidadeNova.getTurma_em_elaboracao());
			stmt.setString(48, entidadeNova.getSituacao_processo());
			stmt.setBigDecimal(49, entidadeNova.getAno_copia_origem() != null ? new BigDecimal(entidadeNova.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(50, entidadeNova.getPeriodo_copia_origem() != null ? new BigDecimal(entidadeNova.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(51, entidadeNova.getDisciplina_copia_origem());
			stmt.setString(52, entidadeNova.getTurma_copia_origem());
			stmt.setString(53, entidadeNova.getCopiar_horarios());
			stmt.setString(54, entidadeNova.getCriar_disciplinas_proxima_serie());
			stmt.setString(55, entidadeNova.getCopiar_docente_principal());
			stmt.setString(56, entidadeNova.getCopiar_dependencia());
			stmt.setTimestamp(57, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

			// Outputs are registered for 1 and 30 to 57 only, which keeps the old values
			// input-only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(37, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(44, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(45, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.CHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(50, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53, java.sql.Types.CHAR);
			stmt.registerOutParameter(54, java.sql.Types.CHAR);
			stmt.registerOutParameter(55, java.sql.Types.CHAR);
			stmt.registerOutParameter(56, java.sql.Types.CHAR);
			stmt.registerOutParameter(57, java.sql.Types.TIMESTAMP);

			// Outputs 30 to 57 become readable only after this call.
			stmt.execute();

			// The text is read first; the new entity is then overwritten field by field,
			// regardless of what the text says.
			erro = stmt.getString(1);
			// The NULL handling of executePrI applies to these numeric outputs too, except that a
			// null id ends up as 0.
			entidadeNova.setId(stmt.getLong(30));
			entidadeNova.setCurso(stmt.getString(31));
			entidadeNova.setTurno(stmt.getString(32));
			entidadeNova.setCurriculo(stmt.getString(33));
			// serie keeps null for SQL NULL because getObject is checked before getShort, as in
			// executePrI.
			entidadeNova.setSerie(stmt.getObject(34) == null ? null : stmt.getShort(34));
			entidadeNova.setGrupo_disc(stmt.getString(35));
			entidadeNova.setAno(stmt.getShort(36));
			entidadeNova.setPeriodo(stmt.getByte(37));
			entidadeNova.setDisciplina(stmt.getString(38));
			entidadeNova.setTurma(stmt.getString(39));
			entidadeNova.setNum_func(stmt.getObject(40) == null ? null : stmt.getLong(40));
			entidadeNova.setFaculdade(stmt.getString(41));
			entidadeNova.setDependencia(stmt.getString(42));
			entidadeNova.setNum_alunos(stmt.getObject(43) == null ? null : stmt.getLong(43));
			entidadeNova.setDt_inicio(stmt.getTimestamp(44));
			entidadeNova.setDt_fim(stmt.getTimestamp(45));
			entidadeNova.setNivel(stmt.getString(46));
			entidadeNova.setTurma_em_elaboracao(stmt.getString(47));
			entidadeNova.setSituacao_processo(stmt.getString(48));
			entidadeNova.setAno_copia_origem(stmt.getObject(49) == null ? null : stmt.getShort(49));
			entidadeNova.setPeriodo_copia_origem(stmt.getObject(50) == null ? null : stmt.getByte(50));
			entidadeNova.setDisciplina_copia_origem(stmt.getString(51));
			entidadeNova.setTurma_copia_origem(stmt.getString(52));
			entidadeNova.setCopiar_horarios(stmt.getString(53));
			entidadeNova.setCriar_disciplinas_proxima_serie(stmt.getString(54));
			entidadeNova.setCopiar_docente_principal(stmt.getString(55));
			entidadeNova.setCopiar_dependencia(stmt.getString(56));
			// The new entity's stamp is replaced by the procedure's value in position 57.
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(57));
			// The new entity already holds the procedure's values when this text is returned.
			return erro;
		}	catch(SQLException e){
			// The same wrapping as in executePrI: only the message survives.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APoU_LY_DISCIPLINA_TURMA_DEST_AUX with the same 57-parameter layout as executePrU,
	 * the old block and then the new block, but reads back only the text in parameter 1, so
	 * neither entity is changed. It returns null without calling anything when the procedure is
	 * not found.
	 */
	@Override
	protected String executePoU(Ly_disciplina_turma_dest_aux entidadeNova, Ly_disciplina_turma_dest_aux entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_DISCIPLINA_TURMA_DEST_AUX")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same layout as executePrU; positions 2 to 29 are old values and 30 to 57 are new values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DISCIPLINA_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the only in/out slot in this call.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getTurno());
			stmt.setString(5, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setString(7, entidadeVelha.getGrupo_disc());
			stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(10, entidadeVelha.getDisciplina());
			stmt.setString(11, entidadeVelha.getTurma());
			stmt.setBigDecimal(12, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setString(13, entidadeVelha.getFaculdade());
			stmt.setString(14, entidadeVelha.getDependencia());
			stmt.setBigDecimal(15, entidadeVelha.getNum_alunos() != null ? new BigDecimal(entidadeVelha.getNum_alunos().longValue()) : null);
			stmt.setTimestamp(16, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(17, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(18, entidadeVelha.getNivel());
			stmt.setString(19, entidadeVelha.getTurma_em_elaboracao());
			stmt.setString(20, entidadeVelha.getSituacao_processo());
			stmt.setBigDecimal(21, entidadeVelha.getAno_copia_origem() != null ? new BigDecimal(entidadeVelha.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(22, entidadeVelha.getPeriodo_copia_origem() != null ? new BigDecimal(entidadeVelha.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(23, entidadeVelha.getDisciplina_copia_origem());
			stmt.setString(24, entidadeVelha.getTurma_copia_origem());
			stmt.setString(25, entidadeVelha.getCopiar_horarios());
			stmt.setString(26, entidadeVelha.getCriar_disciplinas_proxima_serie());
			stmt.setString(27, entidadeVelha.getCopiar_docente_principal());
			stmt.setString(28, entidadeVelha.getCopiar_dependencia());
			stmt.setTimestamp(29, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(30, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId().longValue()) : null);
			stmt.setString(31, entidadeNova.getCurso());
			stmt.setString(32, entidadeNova.getTurno());
			stmt.setString(33, entidadeNova.getCurriculo());
			stmt.setBigDecimal(34, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setString(35, entidadeNova.getGrupo_disc());
			stmt.setBigDecimal(36, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(37, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(38, entidadeNova.getDisciplina());
			stmt.setString(39, entidadeNova.getTurma());
			stmt.setBigDecimal(40, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setString(41, entidadeNova.getFaculdade());
			stmt.setString(42, entidadeNova.getDependencia());
			stmt.setBigDecimal(43, entidadeNova.getNum_alunos() != null ? new BigDecimal(entidadeNova.getNum_alunos().longValue()) : null);
			stmt.setTimestamp(44, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(45, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(46, entidadeNova.getNivel());
			stmt.setString(47, entidadeNova.getTurma_em_elaboracao());
			stmt.setString(48, entidadeNova.getSituacao_processo());
			stmt.setBigDecimal(49, entidadeNova.getAno_copia_origem() != null ? new BigDecimal(entidadeNova.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(50, entidadeNova.getPeriodo_copia_origem() != null ? new BigDecimal(entidadeNova.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(51, entidadeNova.getDisciplina_copia_origem());
			stmt.setString(52, entidadeNova.getTurma_copia_origem());
			stmt.setString(53, entidadeNova.getCopiar_horarios());
			stmt.setString(54, entidadeNova.getCriar_disciplinas_proxima_serie());
			stmt.setString(55, entidadeNova.getCopiar_docente_principal());
			stmt.setString(56, entidadeNova.getCopiar_dependencia());
			stmt.setTimestamp(57, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

			// Only position 1 is an output; 2 to 57 are plain inputs.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}	catch(SQLException e){
			// Wrapped the same way as the other execute methods.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APrD_LY_DISCIPLINA_TURMA_DEST_AUX with the removed entity's 28 column values and,
	 * like executePrI, copies every output back into that entity before returning the text from
	 * parameter 1. It returns null and leaves the entity as given when existeEP does not find the
	 * procedure.
	 */
	@Override
	protected String executePrD(Ly_disciplina_turma_dest_aux entidade) {
		if (!this.existeEP("a_APrD_LY_DISCIPLINA_TURMA_DEST_AUX")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same 29-placeholder layout as executePrI: position 1 for the text, then the columns at
		// their 0-based index plus 2.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DISCIPLINA_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(7, entidade.getGrupo_disc());
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(10, entidade.getDisciplina());
			stmt.setString(11, entidade.getTurma());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setBigDecimal(15, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().longValue()) : null);
			stmt.setTimestamp(16, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(18, entidade.getNivel());
			stmt.setString(19, entidade.getTurma_em_elaboracao());
			stmt.setString(20, entidade.getSituacao_processo());
			stmt.setBigDecimal(21, entidade.getAno_copia_origem() != null ? new BigDecimal(entidade.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(22, entidade.getPeriodo_copia_origem() != null ? new BigDecimal(entidade.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(23, entidade.getDisciplina_copia_origem());
			stmt.setString(24, entidade.getTurma_copia_origem());
			stmt.setString(25, entidade.getCopiar_horarios());
			stmt.setString(26, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(27, entidade.getCopiar_docente_principal());
			stmt.setString(28, entidade.getCopiar_dependencia());
			stmt.setTimestamp(29, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Same in/out registration as executePrI, with every column position readable after
			// execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.CHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			stmt.registerOutParameter(26, java.sql.Types.CHAR);
			stmt.registerOutParameter(27, java.sql.Types.CHAR);
			stmt.registerOutParameter(28, java.sql.Types.CHAR);
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);

			stmt.execute();

			// The text is read before the entity fields are overwritten from positions 2 to 29.
			erro = stmt.getString(1);
			// The NULL handling of executePrI applies to these numeric outputs too, except that a
			// null id ends up as 0.
			entidade.setId(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setSerie(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setGrupo_disc(stmt.getString(7));
			entidade.setAno(stmt.getShort(8));
			entidade.setPeriodo(stmt.getByte(9));
			entidade.setDisciplina(stmt.getString(10));
			entidade.setTurma(stmt.getString(11));
			entidade.setNum_func(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidade.setFaculdade(stmt.getString(13));
			entidade.setDependencia(stmt.getString(14));
			entidade.setNum_alunos(stmt.getObject(15) == null ? null : stmt.getLong(15));
			entidade.setDt_inicio(stmt.getTimestamp(16));
			entidade.setDt_fim(stmt.getTimestamp(17));
			entidade.setNivel(stmt.getString(18));
			entidade.setTurma_em_elaboracao(stmt.getString(19));
			entidade.setSituacao_processo(stmt.getString(20));
			entidade.setAno_copia_origem(stmt.getObject(21) == null ? null : stmt.getShort(21));
			entidade.setPeriodo_copia_origem(stmt.getObject(22) == null ? null : stmt.getByte(22));
			entidade.setDisciplina_copia_origem(stmt.getString(23));
			entidade.setTurma_copia_origem(stmt.getString(24));
			entidade.setCopiar_horarios(stmt.getString(25));
			entidade.setCriar_disciplinas_proxima_serie(stmt.getString(26));
			entidade.setCopiar_docente_principal(stmt.getString(27));
			entidade.setCopiar_dependencia(stmt.getString(28));
			// The stamp of the removed entity is replaced by the value returned in position 29.
			entidade.setStamp_atualizacao(stmt.getTimestamp(29));
			// The entity carries the procedure's values when this text is returned, whatever the
			// text is.
			return erro;
		}	catch(SQLException e){
			// The message is wrapped in TechneApplicationException regardless of the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APoD_LY_DISCIPLINA_TURMA_DEST_AUX with the entity's 28 column values as inputs and
	 * returns only the text from parameter 1, leaving the entity unchanged. It returns null when
	 * the procedure is not found.
	 */
	@Override
	protected String executePoD(Ly_disciplina_turma_dest_aux entidade) {
		if (!this.existeEP("a_APoD_LY_DISCIPLINA_TURMA_DEST_AUX")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same 29-placeholder layout as executePrD, with only position 1 used for output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DISCIPLINA_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(7, entidade.getGrupo_disc());
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(10, entidade.getDisciplina());
			stmt.setString(11, entidade.getTurma());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setBigDecimal(15, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().longValue()) : null);
			stmt.setTimestamp(16, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(18, entidade.getNivel());
			stmt.setString(19, entidade.getTurma_em_elaboracao());
			stmt.setString(20, entidade.getSituacao_processo());
			stmt.setBigDecimal(21, entidade.getAno_copia_origem() != null ? new BigDecimal(entidade.getAno_copia_origem().shortValue()) : null);
			stmt.setBigDecimal(22, entidade.getPeriodo_copia_origem() != null ? new BigDecimal(entidade.getPeriodo_copia_origem().byteValue()) : null);
			stmt.setString(23, entidade.getDisciplina_copia_origem());
			stmt.setString(24, entidade.getTurma_copia_origem());
			stmt.setString(25, entidade.getCopiar_horarios());
			stmt.setString(26, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(27, entidade.getCopiar_docente_principal());
			stmt.setString(28, entidade.getCopiar_dependencia());
			stmt.setTimestamp(29, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Only the text slot is registered, so positions 2 to 29 stay inputs.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}	catch(SQLException e){
			// Same wrapping as the other execute methods: a new TechneApplicationException with
			// the driver's message only.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

}
