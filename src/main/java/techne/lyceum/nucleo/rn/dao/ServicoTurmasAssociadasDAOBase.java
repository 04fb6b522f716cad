/*
 * Supplies the table name, column metadata, validation rules and stored-procedure hooks for
 * LY_TURMAS_ASSOCIADAS rows as overrides of ServicoDAO. Validation covers required fields and
 * sizes on the entity, primary-key existence through the repository, foreign-key lookups into
 * LY_CURRICULO, LY_DEPENDENCIA and LY_UNIDADE_FISICA, and a check against LY_TURMAS_ORIENTADORES
 * before removal. Each failed check throws LyceumException with text resolved by getErrorMessage
 * from a message key. The six execute methods call optional database procedures before and after
 * insert, update and delete, passing the 19 columns in the order getDefinicaoColunas lists them.
 * The before-insert, before-update and before-delete hooks copy procedure outputs back into the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_turmas_associadas;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still requires. The class declares
 * no fields: all state lives in the entity objects passed to each method and in the repository
 * reached through getRepositorio, so the methods share nothing between calls.
 */
public abstract class ServicoTurmasAssociadasDAOBase extends ServicoDAO<Ly_turmas_associadas> {

	/**
	 * Returns the fixed table name. The procedure names used by the execute methods end with the
	 * same name, so renaming the table means renaming those literals too.
	 */
	public String getTabela() {
		return "LY_TURMAS_ASSOCIADAS";
	}

	public List<DataMap> getDefinicaoColunas() {
		// Builds a new list on every call, one DataMap per column with the keys nomeColuna,
		// tipoColuna and tamanhoColuna. The 19 entries follow the same order as parameter slots 2
		// to 20 of every procedure call below. The sizes match the limits hard-coded in
		// validarTamanhoCampos (for example CHAVE 10, COMPLEMENTO 50, STATUS_TURMA 15), so a size
		// changed here must also be changed there.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// CHAVE is the numeric column with size 10. validarNull requires it, and
		// validarReferenceFkLyTurOrientLyTurAssoc searches LY_TURMAS_ORIENTADORES for the same
		// value before a removal.
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		// CURSO, TURNO and CURRICULO together form the lookup into LY_CURRICULO done by
		// validarForeignKeyFkLyTurmaCurriculoLyCurri, and all three are required by validarNull.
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
		DataMap turma_associada = new DataMap();
		turma_associada.put("nomeColuna", "TURMA_ASSOCIADA");
		turma_associada.put("tipoColuna", "T_CODIGO");
		turma_associada.put("tamanhoColuna", 20);
		listaColunas.add(turma_associada);
		// COMPLEMENTO, at 50, is the widest text column. It is optional: validarNull does not
		// check it, and only its length is limited.
		DataMap complemento = new DataMap();
		complemento.put("nomeColuna", "COMPLEMENTO");
		complemento.put("tipoColuna", "T_ALFAMEDIUM");
		complemento.put("tamanhoColuna", 50);
		listaColunas.add(complemento);
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		// The date columns carry size 23 as metadata only. validarTamanhoCampos applies no limit
		// to DT_INICIO or DT_FIM.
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
		// ANO and ULT_ANO_GERADO use size 4, and PERIODO and ULT_PER_GERADO use size 2. The length
		// checks count the characters of toString, so a five-digit year or a three-digit period is
		// refused.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		DataMap serie_inicial = new DataMap();
		serie_inicial.put("nomeColuna", "SERIE_INICIAL");
		serie_inicial.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie_inicial.put("tamanhoColuna", 3);
		listaColunas.add(serie_inicial);
		DataMap ult_serie_gerada = new DataMap();
		ult_serie_gerada.put("nomeColuna", "ULT_SERIE_GERADA");
		ult_serie_gerada.put("tipoColuna", "T_NUMERO_PEQUENO");
		ult_serie_gerada.put("tamanhoColuna", 3);
		listaColunas.add(ult_serie_gerada);
		DataMap vagas = new DataMap();
		vagas.put("nomeColuna", "VAGAS");
		vagas.put("tipoColuna", "T_NUMERO_PEQUENO");
		vagas.put("tamanhoColuna", 3);
		listaColunas.add(vagas);
		// STATUS_TURMA is a short text column limited to 15 characters by validarTamanhoCampos.
		DataMap status_turma = new DataMap();
		status_turma.put("nomeColuna", "STATUS_TURMA");
		status_turma.put("tipoColuna", "T_ALFASMALL");
		status_turma.put("tamanhoColuna", 15);
		listaColunas.add(status_turma);
		// UNIDADE_FISICA and DEPENDENCIA feed two foreign-key checks. The pair is looked up in
		// LY_DEPENDENCIA, and UNIDADE_FISICA alone is looked up in LY_UNIDADE_FISICA.
		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);
		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna", "DEPENDENCIA");
		dependencia.put("tipoColuna", "T_CODIGO");
		dependencia.put("tamanhoColuna", 20);
		listaColunas.add(dependencia);
		DataMap ult_ano_gerado = new DataMap();
		ult_ano_gerado.put("nomeColuna", "ULT_ANO_GERADO");
		ult_ano_gerado.put("tipoColuna", "T_ANO");
		ult_ano_gerado.put("tamanhoColuna", 4);
		listaColunas.add(ult_ano_gerado);
		DataMap ult_per_gerado = new DataMap();
		ult_per_gerado.put("nomeColuna", "ULT_PER_GERADO");
		ult_per_gerado.put("tipoColuna", "T_SEMESTRE2");
		ult_per_gerado.put("tamanhoColuna", 2);
		listaColunas.add(ult_per_gerado);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first. If the
	 * lookup returns something different from the key itself, that text is used; otherwise the
	 * built-in Portuguese text of that branch is returned. A key with no branch is returned
	 * unchanged, so it shows up as the raw key in the exception message. A null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_turmas_associadas.cadastro.campo.chave.nao.informado")) {
			// MensagemLyceum.get is called twice on a hit, once to compare and once to return. The
			// test is against the key itself, not against null, so a lookup that echoes the key
			// counts as no translation.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave não informado.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo curso não informado.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo turno não informado.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.campo.curriculo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo curriculo não informado.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curriculo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.campo.turma_associada.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo turma_associada não informado.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.turma_associada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma_associada não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.complemento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo complemento não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faculdade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.serie_inicial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo serie_inicial não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ult_serie_gerada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ult_serie_gerada não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.vagas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo vagas não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.status_turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo status_turma não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo unidade_fisica não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dependencia não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ult_ano_gerado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ult_ano_gerado não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ult_per_gerado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ult_per_gerado não permitido.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.turmasassociadas.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "TurmasAssociadas não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.turmasassociadas.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "TurmasAssociadas já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.turmasassociadas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Curriculo associado a TurmasAssociadas.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.turmasassociadas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Curriculo associado a TurmasAssociadas.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.turmasassociadas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Dependencia associado a TurmasAssociadas.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.turmasassociadas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Dependencia associado a TurmasAssociadas.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.turmasassociadas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeFisica associado a TurmasAssociadas.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.turmasassociadas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeFisica associado a TurmasAssociadas.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.remocao.nao.permitida.existe.turmasassociadas.associado.a.turmasorientadores")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe TurmasAssociadas associado a TurmasOrientadores.";
			}
		} else if (chave.equals("lyceum.ly_turmas_associadas.cadastro.alteracao.nao.permitida.existe.turmasassociadas.associado.a.turmasorientadores")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe TurmasAssociadas associado a TurmasOrientadores.";
			}
		} else {
			// Unknown keys are returned as they are, including built keys whose operation segment
			// matches no branch.
			return chave;
		}
	}

	/**
	 * Rejects the entity when Validacoes.ehNullOuVazio flags any of CHAVE, CURSO, TURNO, CURRICULO
	 * or TURMA_ASSOCIADA. The checks run in that order and the first failure throws. For example,
	 * an entity missing both curso and turno reports only the curso message.
	 */
	protected void validarNull(Ly_turmas_associadas entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.campo.chave.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.campo.curriculo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurma_associada())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.campo.turma_associada.nao.informado"));
		}
	}

	/**
	 * Enforces the sizes listed in getDefinicaoColunas. Null values are skipped, which leaves
	 * absence to validarNull. Text columns compare String.length, and numeric columns compare the
	 * length of toString, which counts a minus sign. So chave 9999999999 has 10 characters and
	 * passes, 10000000000 has 11 and fails, and a period of -10 has 3 characters and fails its
	 * limit of 2. The first violation throws.
	 */
	protected void validarTamanhoCampos(Ly_turmas_associadas entidade) {
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if (entidade.getTurma_associada() != null && entidade.getTurma_associada().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.turma_associada.nao.permitido"));
		}
		if (entidade.getComplemento() != null && entidade.getComplemento().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.complemento.nao.permitido"));
		}
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		// For ano, 9999 has 4 characters and passes, while 10000 has 5 and is refused.
		// ult_ano_gerado follows the same rule further down.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		// serie_inicial, ult_serie_gerada and vagas share the limit of 3, so 999 passes and 1000
		// fails.
		if (entidade.getSerie_inicial() != null && entidade.getSerie_inicial().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.serie_inicial.nao.permitido"));
		}
		if (entidade.getUlt_serie_gerada() != null && entidade.getUlt_serie_gerada().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ult_serie_gerada.nao.permitido"));
		}
		if (entidade.getVagas() != null && entidade.getVagas().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.vagas.nao.permitido"));
		}
		if (entidade.getStatus_turma() != null && entidade.getStatus_turma().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.status_turma.nao.permitido"));
		}
		if (entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
		if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}
		if (entidade.getUlt_ano_gerado() != null && entidade.getUlt_ano_gerado().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ult_ano_gerado.nao.permitido"));
		}
		if (entidade.getUlt_per_gerado() != null && entidade.getUlt_per_gerado().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.tamanho.campo.ult_per_gerado.nao.permitido"));
		}
	}

	/**
	 * Chooses which copy to validate by operation. Insert checks only the new entity, removal only
	 * the old one, and update checks both, new first, so a bad new value is reported before
	 * anything about the old row. Any other OperacaoDAO value passes with no checks. Within each
	 * copy the null check runs before the size check, so a missing field is reported before an
	 * over-long one.
	 */
	@Override
	protected void validarCampos(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// On update the old entity is held to the same rules, so a stored row that breaks them
			// blocks the update even if the new values are valid.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through getRepositorio().existePK with the entity class. Removal and
	 * update need the key to exist, and insert needs it to be absent. The message key depends on
	 * which case failed.
	 */
	@Override
	protected void validarPrimaryKey(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal needs a non-null PK that the repository finds. A null PK short-circuits the
			// test, so existePK is not called and nao.cadastrado is thrown.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_turmas_associadas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.turmasassociadas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null PK on the new entity skips the check. A non-null one must already
			// exist, so changing the key to one that is not stored is refused with nao.cadastrado.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_turmas_associadas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.turmasassociadas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insert refuses a PK that is already present. A null PK is not checked here.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_turmas_associadas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro.turmasassociadas.ja.cadastrado"));
			}
		}
	}

	/**
	 * Confirms that the turno, curriculo and curso of the new entity exist together in
	 * LY_CURRICULO. It runs only for insert and update; for removal it does nothing.
	 */
	protected void validarForeignKeyFkLyTurmaCurriculoLyCurri(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the three parts is null, the lookup is skipped, so a partly filled triple
			// is not verified here. validarNull is what requires the three values.
			if (entidadeNova.getTurno() == null || entidadeNova.getCurriculo() == null || entidadeNova.getCurso() == null) {
				return;
			}
			// On update the query is skipped when all three parts equal the old ones. equals is
			// called on the new values, which are non-null at this point. A null old value
			// compares unequal, so the lookup runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())
					&& entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}
			// SELECT DISTINCT 1 only tells whether a matching row exists. The values are bound
			// through the named parameters :turno, :curriculo and :curso from the map, not
			// concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ";
			query += " LY_CURRICULO.TURNO = :turno ";
			query += " AND ";
			query += " LY_CURRICULO.CURRICULO = :curriculo ";
			query += " AND ";
			query += " LY_CURRICULO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("curso", entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from operacao. For ALTERACAO it becomes
				// lyceum.ly_turmas_associadas.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.turmasassociadas,
				// which getErrorMessage resolves. If toString lower-cases to anything else, the
				// raw key becomes the exception text.
				throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curriculo.associado.a.turmasassociadas"));
			}
		}
	}

	/**
	 * Checks that the unidade_fisica and dependencia pair of the new entity exists in
	 * LY_DEPENDENCIA. The skip rules match the curriculo check: any null part skips it, and on
	 * update so does an unchanged pair.
	 */
	protected void validarForeignKeyFkTurmasAssDepend(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_fisica() == null || entidadeNova.getDependencia() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica()) && entidadeNova.getDependencia().equals(entidadeVelha.getDependencia())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE ";
			// The entity's UNIDADE_FISICA value is matched against LY_DEPENDENCIA.FACULDADE, not
			// against a column of the same name.
			query += " LY_DEPENDENCIA.FACULDADE = :unidade_fisica ";
			query += " AND ";
			query += " LY_DEPENDENCIA.DEPENDENCIA = :dependencia ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_fisica", entidadeNova.getUnidade_fisica());
			params.put("dependencia", entidadeNova.getDependencia());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.dependencia.associado.a.turmasassociadas"));
			}
		}
	}

	/**
	 * Checks that the new entity's unidade_fisica exists in LY_UNIDADE_FISICA, for insert and
	 * update only. A null value, or an unchanged value on update, skips the query.
	 */
	protected void validarForeignKeyFkTurmasAssUnidFis(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_fisica() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE ";
			// Here the same value is matched against LY_UNIDADE_FISICA.UNIDADE_FIS. A row with
			// unidade_fisica set and dependencia null still gets this check, while the pair check
			// above is skipped for it.
			query += " LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_fisica", entidadeNova.getUnidade_fisica());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.turmasassociadas"));
			}
		}
	}

	/**
	 * Runs the three lookups in a fixed order: curriculo, then dependencia, then unidade física.
	 * The first missing reference throws and the rest are not queried. So a new row whose pair is
	 * not in LY_DEPENDENCIA and whose unidade_fisica is not in LY_UNIDADE_FISICA reports only the
	 * dependencia message.
	 */
	@Override
	protected void validarForeignKey(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyTurmaCurriculoLyCurri(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkTurmasAssDepend(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkTurmasAssUnidFis(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while LY_TURMAS_ORIENTADORES holds a row whose CHAVE equals the old entity's
	 * chave. Only REMOCAO is checked, so an update that changes chave is not stopped by this
	 * method.
	 */
	protected void validarReferenceFkLyTurOrientLyTurAssoc(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_TURMAS_ORIENTADORES WHERE ";
			query += " LY_TURMAS_ORIENTADORES.CHAVE = :chave ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeVelha.getChave());
			// Unlike the foreign-key checks, this one throws when a row is found, not when one is
			// missing. The built key always carries remocao here.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_turmas_associadas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.turmasassociadas.associado.a.turmasorientadores"));
			}
		}
	}

	/**
	 * The only reference check. It receives both copies but reads only entidadeVelha.
	 */
	@Override
	protected void validarReferencias(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyTurOrientLyTurAssoc(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_TURMAS_ASSOCIADAS if existeEP finds it. Slot 1 is the message slot, and
	 * slots 2 to 20 carry every column of the entity. All 20 slots are also registered as OUT,
	 * which makes them INOUT, so the procedure may rewrite any column. Returns the string the
	 * procedure leaves in slot 1, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_turmas_associadas entidade) {
		if (!existeEP("a_APrI_LY_TURMAS_ASSOCIADAS")) {
			return null;
		}
		// The connection comes from the repository and is not closed here. try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		// This empty string is replaced by slot 1 before any return. A null result can therefore
		// mean either that there is no procedure or that the procedure set no message.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TURMAS_ASSOCIADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts as SQL NULL and is registered as VARCHAR OUT below. It carries the
			// procedure's message back.
			stmt.setString(1, null);
			// Numeric columns are sent as BigDecimal, and null is passed through as SQL NULL. The
			// slot numbers follow the column order of getDefinicaoColunas, so CHAVE is 2 and
			// ULT_PER_GERADO is 20.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setString(6, entidade.getTurma_associada());
			stmt.setString(7, entidade.getComplemento());
			stmt.setString(8, entidade.getFaculdade());
			// setTimestamp takes a java.sql.Timestamp, so the entity date is rewrapped from its
			// millisecond value; null is sent as SQL NULL.
			stmt.setTimestamp(9, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(10, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(13, entidade.getSerie_inicial() != null ? new BigDecimal(entidade.getSerie_inicial()) : null);
			stmt.setBigDecimal(14, entidade.getUlt_serie_gerada() != null ? new BigDecimal(entidade.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(15, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.setString(16, entidade.getStatus_turma());
			stmt.setString(17, entidade.getUnidade_fisica());
			stmt.setString(18, entidade.getDependencia());
			stmt.setBigDecimal(19, entidade.getUlt_ano_gerado() != null ? new BigDecimal(entidade.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(20, entidade.getUlt_per_gerado() != null ? new BigDecimal(entidade.getUlt_per_gerado()) : null);
			// Each slot read back after execute is registered here with a type matching how it is
			// read: VARCHAR for text, NUMERIC for numbers and the message slot, TIMESTAMP for the
			// two dates.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			// Both date slots are registered as TIMESTAMP and read back below with getTimestamp.
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// After execute, each OUT value replaces the matching entity field, so the procedure
			// can rewrite any column before the row is inserted. JDBC getLong returns 0 for an SQL
			// NULL chave; the other numeric fields are checked with getObject first and keep null.
			entidade.setChave(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setTurma_associada(stmt.getString(6));
			entidade.setComplemento(stmt.getString(7));
			entidade.setFaculdade(stmt.getString(8));
			entidade.setDt_inicio(stmt.getTimestamp(9));
			entidade.setDt_fim(stmt.getTimestamp(10));
			// periodo and ult_per_gerado are read with getByte. ano, serie_inicial,
			// ult_serie_gerada, vagas and ult_ano_gerado are read with getShort, matching the
			// setter types of the entity.
			entidade.setAno(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setPeriodo(stmt.getObject(12) == null ? null : stmt.getByte(12));
			entidade.setSerie_inicial(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setUlt_serie_gerada(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setVagas(stmt.getObject(15) == null ? null : stmt.getShort(15));
			entidade.setStatus_turma(stmt.getString(16));
			entidade.setUnidade_fisica(stmt.getString(17));
			entidade.setDependencia(stmt.getString(18));
			entidade.setUlt_ano_gerado(stmt.getObject(19) == null ? null : stmt.getShort(19));
			entidade.setUlt_per_gerado(stmt.getObject(20) == null ? null : stmt.getByte(20));
			// Returns the message with the entity already overwritten. This method does not
			// interpret the message; the caller decides what a non-null value means.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-insert counterpart of executePrI. It uses the same 20 slots and values, but only slot 1
	 * is registered as OUT, so nothing the procedure does to the columns is read back and the
	 * entity is left as it was. Returns the slot 1 message, or null when the procedure does not
	 * exist.
	 */
	@Override
	protected String executePoI(Ly_turmas_associadas entidade) {
		if (!existeEP("a_APoI_LY_TURMAS_ASSOCIADAS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TURMAS_ASSOCIADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setString(6, entidade.getTurma_associada());
			stmt.setString(7, entidade.getComplemento());
			stmt.setString(8, entidade.getFaculdade());
			stmt.setTimestamp(9, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(10, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(13, entidade.getSerie_inicial() != null ? new BigDecimal(entidade.getSerie_inicial()) : null);
			stmt.setBigDecimal(14, entidade.getUlt_serie_gerada() != null ? new BigDecimal(entidade.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(15, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.setString(16, entidade.getStatus_turma());
			stmt.setString(17, entidade.getUnidade_fisica());
			stmt.setString(18, entidade.getDependencia());
			stmt.setBigDecimal(19, entidade.getUlt_ano_gerado() != null ? new BigDecimal(entidade.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(20, entidade.getUlt_per_gerado() != null ? new BigDecimal(entidade.getUlt_per_gerado()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_TURMAS_ASSOCIADAS with 39 parameters. Slot 1 is the message, slots 2 to 20
	 * hold the old entity's columns and slots 21 to 39 the new entity's, both in
	 * getDefinicaoColunas order. The signature takes entidadeNova first, yet the old values fill
	 * the lower slots.
	 */
	@Override
	protected String executePrU(Ly_turmas_associadas entidadeNova, Ly_turmas_associadas entidadeVelha) {
		if (!existeEP("a_APrU_LY_TURMAS_ASSOCIADAS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TURMAS_ASSOCIADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Old-value block. The new value of the column in slot n sits in slot n + 19; for
			// example, old curso is in 3 and new curso in 22.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getTurno());
			stmt.setString(5, entidadeVelha.getCurriculo());
			stmt.setString(6, entidadeVelha.getTurma_associada());
			stmt.setString(7, entidadeVelha.getComplemento());
			stmt.setString(8, entidadeVelha.getFaculdade());
			stmt.setTimestamp(9, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(10, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setBigDecimal(13, entidadeVelha.getSerie_inicial() != null ? new BigDecimal(entidadeVelha.getSerie_inicial()) : null);
			stmt.setBigDecimal(14, entidadeVelha.getUlt_serie_gerada() != null ? new BigDecimal(entidadeVelha.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(15, entidadeVelha.getVagas() != null ? new BigDecimal(entidadeVelha.getVagas()) : null);
			stmt.setString(16, entidadeVelha.getStatus_turma());
			stmt.setString(17, entidadeVelha.getUnidade_fisica());
			stmt.setString(18, entidadeVelha.getDependencia());
			stmt.setBigDecimal(19, entidadeVelha.getUlt_ano_gerado() != null ? new BigDecimal(entidadeVelha.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(20, entidadeVelha.getUlt_per_gerado() != null ? new BigDecimal(entidadeVelha.getUlt_per_gerado()) : null);
			// New-value block, starting with chave at slot 21. These are the slots the procedure
			// can change and that are copied back into entidadeNova.
			stmt.setBigDecimal(21, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(22, entidadeNova.getCurso());
			stmt.setString(23, entidadeNova.getTurno());
			stmt.setString(24, entidadeNova.getCurriculo());
			stmt.setString(25, entidadeNova.getTurma_associada());
			stmt.setString(26, entidadeNova.getComplemento());
			stmt.setString(27, entidadeNova.getFaculdade());
			stmt.setTimestamp(28, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(29, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(30, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(31, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setBigDecimal(32, entidadeNova.getSerie_inicial() != null ? new BigDecimal(entidadeNova.getSerie_inicial()) : null);
			stmt.setBigDecimal(33, entidadeNova.getUlt_serie_gerada() != null ? new BigDecimal(entidadeNova.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(34, entidadeNova.getVagas() != null ? new BigDecimal(entidadeNova.getVagas()) : null);
			stmt.setString(35, entidadeNova.getStatus_turma());
			stmt.setString(36, entidadeNova.getUnidade_fisica());
			stmt.setString(37, entidadeNova.getDependencia());
			stmt.setBigDecimal(38, entidadeNova.getUlt_ano_gerado() != null ? new BigDecimal(entidadeNova.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(39, entidadeNova.getUlt_per_gerado() != null ? new BigDecimal(entidadeNova.getUlt_per_gerado()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(34, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(39, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Only parameters 21 to 39, the new values, are read back. Slots 2 to 20 hold the old
			// values and are input only, so the procedure can change what gets written but not the
			// old copy. The numeric reads have the same NULL handling as in executePrI.
			entidadeNova.setChave(stmt.getLong(21));
			entidadeNova.setCurso(stmt.getString(22));
			entidadeNova.setTurno(stmt.getString(23));
			entidadeNova.setCurriculo(stmt.getString(24));
			entidadeNova.setTurma_associada(stmt.getString(25));
			entidadeNova.setComplemento(stmt.getString(26));
			entidadeNova.setFaculdade(stmt.getString(27));
			entidadeNova.setDt_inicio(stmt.getTimestamp(28));
			entidadeNova.setDt_fim(stmt.getTimestamp(29));
			entidadeNova.setAno(stmt.getObject(30) == null ? null : stmt.getShort(30));
			entidadeNova.setPeriodo(stmt.getObject(31) == null ? null : stmt.getByte(31));
			entidadeNova.setSerie_inicial(stmt.getObject(32) == null ? null : stmt.getShort(32));
			entidadeNova.setUlt_serie_gerada(stmt.getObject(33) == null ? null : stmt.getShort(33));
			entidadeNova.setVagas(stmt.getObject(34) == null ? null : stmt.getShort(34));
			entidadeNova.setStatus_turma(stmt.getString(35));
			entidadeNova.setUnidade_fisica(stmt.getString(36));
			entidadeNova.setDependencia(stmt.getString(37));
			entidadeNova.setUlt_ano_gerado(stmt.getObject(38) == null ? null : stmt.getShort(38));
			entidadeNova.setUlt_per_gerado(stmt.getObject(39) == null ? null : stmt.getByte(39));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-update counterpart of executePrU with the same 39-slot layout. Only slot 1 is
	 * registered and read, so neither entity is changed by the call. Returns the message, or null
	 * when the procedure does not exist.
	 */
	@Override
	protected String executePoU(Ly_turmas_associadas entidadeNova, Ly_turmas_associadas entidadeVelha) {
		if (!existeEP("a_APoU_LY_TURMAS_ASSOCIADAS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TURMAS_ASSOCIADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getTurno());
			stmt.setString(5, entidadeVelha.getCurriculo());
			stmt.setString(6, entidadeVelha.getTurma_associada());
			stmt.setString(7, entidadeVelha.getComplemento());
			stmt.setString(8, entidadeVelha.getFaculdade());
			stmt.setTimestamp(9, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(10, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setBigDecimal(13, entidadeVelha.getSerie_inicial() != null ? new BigDecimal(entidadeVelha.getSerie_inicial()) : null);
			stmt.setBigDecimal(14, entidadeVelha.getUlt_serie_gerada() != null ? new BigDecimal(entidadeVelha.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(15, entidadeVelha.getVagas() != null ? new BigDecimal(entidadeVelha.getVagas()) : null);
			stmt.setString(16, entidadeVelha.getStatus_turma());
			stmt.setString(17, entidadeVelha.getUnidade_fisica());
			stmt.setString(18, entidadeVelha.getDependencia());
			stmt.setBigDecimal(19, entidadeVelha.getUlt_ano_gerado() != null ? new BigDecimal(entidadeVelha.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(20, entidadeVelha.getUlt_per_gerado() != null ? new BigDecimal(entidadeVelha.getUlt_per_gerado()) : null);
			stmt.setBigDecimal(21, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(22, entidadeNova.getCurso());
			stmt.setString(23, entidadeNova.getTurno());
			stmt.setString(24, entidadeNova.getCurriculo());
			stmt.setString(25, entidadeNova.getTurma_associada());
			stmt.setString(26, entidadeNova.getComplemento());
			stmt.setString(27, entidadeNova.getFaculdade());
			stmt.setTimestamp(28, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(29, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(30, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(31, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setBigDecimal(32, entidadeNova.getSerie_inicial() != null ? new BigDecimal(entidadeNova.getSerie_inicial()) : null);
			stmt.setBigDecimal(33, entidadeNova.getUlt_serie_gerada() != null ? new BigDecimal(entidadeNova.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(34, entidadeNova.getVagas() != null ? new BigDecimal(entidadeNova.getVagas()) : null);
			stmt.setString(35, entidadeNova.getStatus_turma());
			stmt.setString(36, entidadeNova.getUnidade_fisica());
			stmt.setString(37, entidadeNova.getDependencia());
			stmt.setBigDecimal(38, entidadeNova.getUlt_ano_gerado() != null ? new BigDecimal(entidadeNova.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(39, entidadeNova.getUlt_per_gerado() != null ? new BigDecimal(entidadeNova.getUlt_per_gerado()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_TURMAS_ASSOCIADAS with the entity being removed in slots 2 to 20. As in the
	 * insert hook, all 20 slots are registered as OUT, so the procedure may replace the entity's
	 * values. Returns the slot 1 message, or null when the procedure is absent.
	 */
	@Override
	protected String executePrD(Ly_turmas_associadas entidade) {
		if (!existeEP("a_APrD_LY_TURMAS_ASSOCIADAS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TURMAS_ASSOCIADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setString(6, entidade.getTurma_associada());
			stmt.setString(7, entidade.getComplemento());
			stmt.setString(8, entidade.getFaculdade());
			stmt.setTimestamp(9, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(10, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(13, entidade.getSerie_inicial() != null ? new BigDecimal(entidade.getSerie_inicial()) : null);
			stmt.setBigDecimal(14, entidade.getUlt_serie_gerada() != null ? new BigDecimal(entidade.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(15, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.setString(16, entidade.getStatus_turma());
			stmt.setString(17, entidade.getUnidade_fisica());
			stmt.setString(18, entidade.getDependencia());
			stmt.setBigDecimal(19, entidade.getUlt_ano_gerado() != null ? new BigDecimal(entidade.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(20, entidade.getUlt_per_gerado() != null ? new BigDecimal(entidade.getUlt_per_gerado()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Same read-back as the insert hook: every column the procedure returns overwrites the
			// entity before the delete, with the same NULL handling.
			entidade.setChave(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setTurma_associada(stmt.getString(6));
			entidade.setComplemento(stmt.getString(7));
			entidade.setFaculdade(stmt.getString(8));
			entidade.setDt_inicio(stmt.getTimestamp(9));
			entidade.setDt_fim(stmt.getTimestamp(10));
			entidade.setAno(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setPeriodo(stmt.getObject(12) == null ? null : stmt.getByte(12));
			entidade.setSerie_inicial(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setUlt_serie_gerada(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setVagas(stmt.getObject(15) == null ? null : stmt.getShort(15));
			entidade.setStatus_turma(stmt.getString(16));
			entidade.setUnidade_fisica(stmt.getString(17));
			entidade.setDependencia(stmt.getString(18));
			entidade.setUlt_ano_gerado(stmt.getObject(19) == null ? null : stmt.getShort(19));
			entidade.setUlt_per_gerado(stmt.getObject(20) == null ? null : stmt.getByte(20));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-delete counterpart of executePrD. It sends the same 20 slots but reads only the message
	 * in slot 1, so the entity is not modified. Returns null when the procedure does not exist.
	 */
	@Override
	protected String executePoD(Ly_turmas_associadas entidade) {
		if (!existeEP("a_APoD_LY_TURMAS_ASSOCIADAS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TURMAS_ASSOCIADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setString(6, entidade.getTurma_associada());
			stmt.setString(7, entidade.getComplemento());
			stmt.setString(8, entidade.getFaculdade());
			stmt.setTimestamp(9, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(10, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(13, entidade.getSerie_inicial() != null ? new BigDecimal(entidade.getSerie_inicial()) : null);
			stmt.setBigDecimal(14, entidade.getUlt_serie_gerada() != null ? new BigDecimal(entidade.getUlt_serie_gerada()) : null);
			stmt.setBigDecimal(15, entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.setString(16, entidade.getStatus_turma());
			stmt.setString(17, entidade.getUnidade_fisica());
			stmt.setString(18, entidade.getDependencia());
			stmt.setBigDecimal(19, entidade.getUlt_ano_gerado() != null ? new BigDecimal(entidade.getUlt_ano_gerado()) : null);
			stmt.setBigDecimal(20, entidade.getUlt_per_gerado() != null ? new BigDecimal(entidade.getUlt_per_gerado()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Returns whatever the procedure left in slot 1, which may be null.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
