/*
 * Defines the persistence rules for LY_CONCURSO_AGENDA rows, each keyed by a concurso code plus a
 * numeric horario_prova and carrying a date, a start time, a unidade, a vacancy count and ten
 * free-text fields. The overridden hooks split the checks: validarCampos enforces required fields
 * and sizes, validarPrimaryKey checks key presence, validarForeignKey confirms the concurso exists
 * in LY_CONCURSO, and validarReferencias blocks removal while LY_CANDIDATO rows point at the
 * entry. Every check reports failure by throwing LyceumException, with text resolved through
 * getErrorMessage. The six execute hooks call optional stored procedures before and after insert,
 * update and delete, passing the columns in the order getDefinicaoColunas lists them; the
 * pre-insert, pre-update and pre-delete hooks copy the procedure outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_concurso_agenda;

/**
 * Abstract base typed on Ly_concurso_agenda; it supplies table metadata, validation and
 * stored-procedure hooks to ServicoDAO and leaves anything else to subclasses.
 */
public abstract class ServicoConcursoAgendaDAOBase extends ServicoDAO<Ly_concurso_agenda> {
	/**
	 * Retorna o nome da tabela "Ly_concurso_agenda" relacionada a entidade {@link Ly_concurso_agenda}.
	 * 
	 * @return String - nome da tabela "Ly_concurso_agenda" relacionada a entidade {@link Ly_concurso_agenda}.
	 */
	public String getTabela() {
		// Upper-case physical name, used as the table identity; the stored-procedure names below
		// end with the same text.
		return "LY_CONCURSO_AGENDA";
	}

	/**
	 * Retorna as definições das colunas da tabela.
	 * 
	 * @return List<DataMap> lista com definições das colunas da tabela
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Builds a new list on every call, so callers may modify it without affecting later calls.
		// The order here, CONCURSO through FL_FIELD_10, is the same order in which the execute
		// hooks bind parameters 2 to 17.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Each column is described by a DataMap with the same three keys, nomeColuna, tipoColuna
		// and tamanhoColuna. The sizes for the text and numeric columns are the limits that
		// validarTamanhoCampos enforces, for example 20 characters for CONCURSO.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);

		// For T_NUMERO columns the size is a digit count: validarTamanhoCampos compares it against
		// the length of the number's decimal text, not against a byte width.
		DataMap horario_prova = new DataMap();
		horario_prova.put("nomeColuna", "HORARIO_PROVA");
		horario_prova.put("tipoColuna", "T_NUMERO");
		horario_prova.put("tamanhoColuna", 10);
		listaColunas.add(horario_prova);

		// DATA and HORA_INICIO declare size 23, but validarTamanhoCampos has no length check for
		// either date column.
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);

		DataMap hora_inicio = new DataMap();
		hora_inicio.put("nomeColuna", "HORA_INICIO");
		hora_inicio.put("tipoColuna", "T_HORA");
		hora_inicio.put("tamanhoColuna", 23);
		listaColunas.add(hora_inicio);

		DataMap unidade = new DataMap();
		unidade.put("nomeColuna", "UNIDADE");
		unidade.put("tipoColuna", "T_CODIGO");
		unidade.put("tamanhoColuna", 20);
		listaColunas.add(unidade);

		DataMap num_vagas = new DataMap();
		num_vagas.put("nomeColuna", "NUM_VAGAS");
		num_vagas.put("tipoColuna", "T_NUMERO");
		num_vagas.put("tamanhoColuna", 10);
		listaColunas.add(num_vagas);

		// The ten FL_FIELD columns share one definition, T_ALFAEXTRALARGE with 2000 characters,
		// matching the 2000-character checks in validarTamanhoCampos.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. Each known key is looked up in MensagemLyceum first; a
	 * result equal to the key itself counts as no translation, and the built-in Portuguese default
	 * is returned instead. Keys that match no branch come back unchanged. A null chave throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {		
		if(chave.equals("lyceum.ly_concurso_agenda.cadastro.campo.concurso.nao.informado")) {
			// MensagemLyceum.get is called twice on a hit, once to compare and once to return;
			// both calls must return the same text for the comparison to mean anything.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo concurso não informado.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo concurso não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.campo.horario_prova.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo horario_prova não informado.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.horario_prova.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo horario_prova não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.unidade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.num_vagas.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_vagas não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.concursoagenda.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ConcursoAgenda não cadastrado.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.concursoagenda.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ConcursoAgenda já cadastrado.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursoagenda")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Concurso associado a ConcursoAgenda.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursoagenda")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Concurso associado a ConcursoAgenda.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.remocao.nao.permitida.existe.concursoagenda.associado.a.candidato")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ConcursoAgenda associado a Candidato.";
		} else if(chave.equals("lyceum.ly_concurso_agenda.cadastro.alteracao.nao.permitida.existe.concursoagenda.associado.a.candidato")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ConcursoAgenda associado a Candidato.";
		} else {
			// Unknown keys are echoed as-is, so a misspelled key shows the raw key text instead of
			// throwing.
			return chave;
		}
	}

	/**
	 * Valida se os dados estão preenchidos
	 * 
	 * @param entidade
	 *                 Ly_concurso_agenda
	 * @param validaIdentity
	 *                 boolean
	 */
	protected void validarNull(Ly_concurso_agenda entidade, boolean validaIdentity) {
		// Both key columns are required. ehNullOuVazio is applied to the string concurso and to
		// the numeric horario_prova alike; the first missing field found stops the check.
		if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.campo.concurso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getHorario_prova())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.campo.horario_prova.nao.informado"));
		}
	}

	/**
	 * Valida tamanho dos campos da tabela "Ly_concurso_agenda"
	 * 
	 * @param entidade
	 *                 Ly_concurso_agenda
	 */
	protected void validarTamanhoCampos(Ly_concurso_agenda entidade) {
		// Each check skips null values, so optional columns pass when empty; only values that are
		// present are measured. The checks run in column order and the first violation throws.
		if (entidade.getConcurso() != null && entidade.getConcurso().length()>20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		// The numeric limit counts characters of the number's text. 9999999999 has 10 characters
		// and passes; 12345678901 has 11 and is rejected. A minus sign counts too, so -1234567890
		// is rejected.
		if (entidade.getHorario_prova() != null && entidade.getHorario_prova().toString().length()>10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.horario_prova.nao.permitido"));
		}
		if (entidade.getUnidade() != null && entidade.getUnidade().length()>20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.unidade.nao.permitido"));
		}
		// num_vagas uses the same text-length rule as horario_prova, with the same 10-character
		// limit.
		if (entidade.getNum_vagas() != null && entidade.getNum_vagas().toString().length()>10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.num_vagas.nao.permitido"));
		}
		// Text limits are measured with String.length, which counts UTF-16 code units rather than
		// database bytes.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length()>2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}
	
	/**
	 * Verifica se os campos não nulos foram preenchidos e se se estão entre os tamanhos definidos
	 *
	 * @param entidadeVelha
	 *                 Ly_concurso_agenda
	 * @param entidadeNova
	 *                 Ly_concurso_agenda
	 * @param operacao
	 *                 operacao
	 */
	@Override
	protected void validarCampos(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {
		// Insert validates only the new entity, because no stored version exists yet.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Verifica se a chave primária está cadastrada
	 * 
	 * @param entidadeVelha
	 *                 entidade como está cadastrada no banco
	 * @param entidadeNova
	 *                 entidade que sofre a ação
	 * @param operacao
	 *                 operacao
	 */
	@Override	
	protected void validarPrimaryKey(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {
		// Removal requires a non-null key that exists in the repository. A null key fails here
		// with the same not-registered message as a missing row.
		if (operacao == OperacaoDAO.REMOCAO) {
				if (entidadeVelha.getPK() == null || getRepositorio().existePK(entidadeVelha.getPK(), Ly_concurso_agenda.class) == false) {
					throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.concursoagenda.nao.cadastrado"));
				}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update, a null key on the new entity skips the check entirely; only a
			// non-null key that is absent fails.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso_agenda.class) == false) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.concursoagenda.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// For an insert, a null key also passes, so the duplicate check runs only once a key
			// has been assigned.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso_agenda.class) == true) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro.concursoagenda.ja.cadastrado"));
			}
		}		
	}
	
	/**
	 * Valida a foreign key (FkLyConcursoAgendaLyConc) para as operações "Inserção" e "Alteração"
	 * 
	 * @param entidadeVelha
	 *                 Ly_concurso_agenda
	 * @param entidadeNova
	 *                 Ly_concurso_agenda
	 * @param operacao
	 *                 operacao
	 */
	protected void validarForeignKeyFkLyConcursoAgendaLyConc(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {
		// Only insert and update need the parent LY_CONCURSO row; removal is left to the reference
		// check.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null concurso skips the lookup. validarNull rejects that case separately when
			// validarCampos runs.
			if (entidadeNova.getConcurso() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				// If an update keeps the same concurso, the parent was already checked when the
				// row was written, so the query is skipped. equals is called on the new value,
				// which is non-null at this point.
				if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) return;
			}
	
			// Verificando se existe Concurso
			String query = " SELECT DISTINCT 1" +
				" FROM LY_CONCURSO" +
				" WHERE " +
				" LY_CONCURSO.CONCURSO = :concurso ";
			
			// Bound as a named parameter, so the concurso value is never concatenated into the SQL
			// text.
			Map<String, Object> params = new HashMap<>();
			params.put("concurso", entidadeNova.getConcurso());
	
			// On a miss, the message key is assembled from the lower-cased operation name. For
			// ALTERACAO the key becomes
			// lyceum.ly_concurso_agenda.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursoagenda,
			// one of the keys getErrorMessage resolves.
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.concurso.associado.a.concursoagenda"));
			}
		}
	}
	
	/**
	 * Valida as foreign keys da entidade
	 * 
	 * @param entidadeVelha
	 *                 Ly_concurso_agenda
	 * @param entidadeNova
	 *                 Ly_concurso_agenda
	 * @param operacao
	 *                 operacao
	 */
	@Override
	protected void validarForeignKey(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {
		// Delegates to the single foreign-key check, so adding another parent table means adding a
		// method and calling it here.
		validarForeignKeyFkLyConcursoAgendaLyConc(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Verifica as rerefências no caso de operações de "Remoção"
	 * 
	 * @param entidadeVelha
	 *                 Ly_concurso_agenda
	 * @param entidadeNova
	 *                 Ly_concurso_agenda
	 * @param operacao
	 *                 operacao
	 */
	protected void validarReferenceFkLyCandidatoLyConcAge(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked; an update that changes the key columns is not blocked here even
		// when candidates reference the old pair.
		if (operacao == OperacaoDAO.REMOCAO) {
			// Verificando se existe Candidato usando este ConcursoAgenda
			String query = " SELECT DISTINCT 1" +
				" FROM LY_CANDIDATO" +
				" WHERE " +
				" LY_CANDIDATO.HORARIO_PROVA = :horario_prova " +
				" AND " +
				" LY_CANDIDATO.CONCURSO = :concurso ";
			
			// Both key parts come from the stored version being removed, so the lookup matches
			// candidates on the full composite key, concurso and horario_prova together.
			Map<String, Object> params = new HashMap<>();
			params.put("horario_prova", entidadeVelha.getHorario_prova());
			params.put("concurso", entidadeVelha.getConcurso());
		
			// Any matching candidate row throws, which stops the removal.
			if(getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_agenda.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.concursoagenda.associado.a.candidato"));
			}
		} 
	}
	
	/**
	 * Verifica as rerefências no caso de operações de "Remoção"
	 * 
	 * @param entidadeVelha
	 *                 Ly_concurso_agenda
	 * @param entidadeNova
	 *                 Ly_concurso_agenda
	 * @param operacao
	 *                 operacao
	 */
	@Override
	protected void validarReferencias(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {
		// Single delegation point for reference checks, in the same pattern as validarForeignKey.
		validarReferenceFkLyCandidatoLyConcAge(entidadeVelha, entidadeNova, operacao);	
	}
	
	/**
	 * Executa EP antes que a inserção seja efetuada
	 * 
	 * @param entidade
	 *                entidade sofrendo ação
	 */
	@Override 
	protected String executePrI(Ly_concurso_agenda entidade) {
		// When the database has no such procedure, null is returned and nothing is called, so the
		// hook is optional.
		if (!existeEP("a_APrI_LY_CONCURSO_AGENDA")) return null;

		// Only the statement is closed by try-with-resources below; the connection obtained from
		// the repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seventeen placeholders: position 1 carries the error text out and positions 2 to 17
		// carry the columns in definition order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONCURSO_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 goes in as null and is registered as VARCHAR output, so it serves only
			// to return a message from the procedure.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			// Numeric columns are sent as BigDecimal so they bind as NUMERIC; a null value binds
			// SQL NULL instead of failing in the BigDecimal constructor.
			stmt.setBigDecimal(3, entidade.getHorario_prova() != null ? new BigDecimal(entidade.getHorario_prova()) : null);
			// Both DATA and HORA_INICIO are sent as java.sql.Timestamp built from the millisecond
			// value. On output they are registered as TIMESTAMP.
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setString(6, entidade.getUnidade());
			stmt.setBigDecimal(7, entidade.getNum_vagas() != null ? new BigDecimal(entidade.getNum_vagas()) : null);
			stmt.setString(8, entidade.getFl_field_01());
			stmt.setString(9, entidade.getFl_field_02());
			stmt.setString(10, entidade.getFl_field_03());
			stmt.setString(11, entidade.getFl_field_04());
			stmt.setString(12, entidade.getFl_field_05());
			stmt.setString(13, entidade.getFl_field_06());
			stmt.setString(14, entidade.getFl_field_07());
			stmt.setString(15, entidade.getFl_field_08());
			stmt.setString(16, entidade.getFl_field_09());
			stmt.setString(17, entidade.getFl_field_10());
			// Every column parameter is also registered as output, making each one in-out so the
			// procedure can rewrite the values before the insert.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			
			// If the procedure raises an error, execute throws SQLException and the catch below
			// converts it, so the entity is not overwritten.
			stmt.execute();
			
			// The procedure's message, possibly null, becomes the return value. The initial empty
			// string is always replaced once execute succeeds.
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			// From here on every entity field is overwritten with the procedure's output, so the
			// caller continues with whatever values the procedure returned, not the ones it passed
			// in.
			entidade.setHorario_prova(stmt.getLong(3));
			// getTimestamp returns a java.sql.Timestamp, which replaces whatever date object the
			// entity held before.
			entidade.setData(stmt.getTimestamp(4));
			entidade.setHora_inicio(stmt.getTimestamp(5));
			entidade.setUnidade(stmt.getString(6));
			// getObject is checked first so that a NULL num_vagas stays null on the entity.
			entidade.setNum_vagas(stmt.getObject(7) == null ? null : stmt.getLong(7));
			entidade.setFl_field_01(stmt.getString(8));
			entidade.setFl_field_02(stmt.getString(9));
			entidade.setFl_field_03(stmt.getString(10));
			entidade.setFl_field_04(stmt.getString(11));
			entidade.setFl_field_05(stmt.getString(12));
			entidade.setFl_field_06(stmt.getString(13));
			entidade.setFl_field_07(stmt.getString(14));
			entidade.setFl_field_08(stmt.getString(15));
			entidade.setFl_field_09(stmt.getString(16));
			entidade.setFl_field_10(stmt.getString(17));
			
		} catch (SQLException e) {
			// Whatever the error code, the SQLException is rethrown as TechneApplicationException
			// carrying only the driver's message text.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns the procedure's message text; what counts as failure is up to the caller of this
		// hook.
		return erro;
	}
	
	/**
	 * Executa EP depois que a inserção é efetuada
	 * 
	 * @param entidade
	 *                entidade sofrendo ação
	 */	
	@Override 
	protected String executePoI(Ly_concurso_agenda entidade) {
		// Post-insert hook, optional in the same way as executePrI.
		if (!existeEP("a_APoI_LY_CONCURSO_AGENDA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same seventeen-parameter layout as the pre-insert call, but only parameter 1 is read
		// back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONCURSO_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setBigDecimal(3, entidade.getHorario_prova() != null ? new BigDecimal(entidade.getHorario_prova()) : null);
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setString(6, entidade.getUnidade());
			stmt.setBigDecimal(7, entidade.getNum_vagas() != null ? new BigDecimal(entidade.getNum_vagas()) : null);
			stmt.setString(8, entidade.getFl_field_01());
			stmt.setString(9, entidade.getFl_field_02());
			stmt.setString(10, entidade.getFl_field_03());
			stmt.setString(11, entidade.getFl_field_04());
			stmt.setString(12, entidade.getFl_field_05());
			stmt.setString(13, entidade.getFl_field_06());
			stmt.setString(14, entidade.getFl_field_07());
			stmt.setString(15, entidade.getFl_field_08());
			stmt.setString(16, entidade.getFl_field_09());
			stmt.setString(17, entidade.getFl_field_10());
			// Only the message slot is registered as output: after the insert the procedure cannot
			// change the entity, and the entity is left untouched.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			// The message from parameter 1 is the whole result of this hook.
			erro = stmt.getString(1);
				
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns null when no procedure exists, otherwise the procedure's message.
		return erro;
	}	
	
	/**
	 * Executa EP antes da atualização ser efetuada
	 * 
	 * @param entidadeVelha
	 *                velha
	 * @param entidadeNova
	 *                nova                 
	 */
	@Override
	protected String executePrU(Ly_concurso_agenda entidadeNova, Ly_concurso_agenda entidadeVelha) {
		// Pre-update hook. Its parameter list takes the new entity first, but the procedure
		// receives the old values first.
		if (!existeEP("a_APrU_LY_CONCURSO_AGENDA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirty-three placeholders: 1 is the message, 2 to 17 the old row and 18 to 33 the new
		// row, each block in definition order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONCURSO_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			// The old values in positions 2 to 17 are input only; they let the procedure compare
			// the stored row against the change.
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setBigDecimal(3, entidadeVelha.getHorario_prova() != null ? new BigDecimal(entidadeVelha.getHorario_prova()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
			stmt.setString(6, entidadeVelha.getUnidade());
			stmt.setBigDecimal(7, entidadeVelha.getNum_vagas() != null ? new BigDecimal(entidadeVelha.getNum_vagas()) : null);
			stmt.setString(8, entidadeVelha.getFl_field_01());
			stmt.setString(9, entidadeVelha.getFl_field_02());
			stmt.setString(10, entidadeVelha.getFl_field_03());
			stmt.setString(11, entidadeVelha.getFl_field_04());
			stmt.setString(12, entidadeVelha.getFl_field_05());
			stmt.setString(13, entidadeVelha.getFl_field_06());
			stmt.setString(14, entidadeVelha.getFl_field_07());
			stmt.setString(15, entidadeVelha.getFl_field_08());
			stmt.setString(16, entidadeVelha.getFl_field_09());
			stmt.setString(17, entidadeVelha.getFl_field_10());
			// Position 18 begins the new-entity block. The offset from the old block is 16, so old
			// column n at position n pairs with the new column at n plus 16.
			stmt.setString(18, entidadeNova.getConcurso());
			stmt.setBigDecimal(19, entidadeNova.getHorario_prova() != null ? new BigDecimal(entidadeNova.getHorario_prova()) : null);
			stmt.setTimestamp(20, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(21, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
			stmt.setString(22, entidadeNova.getUnidade());
			stmt.setBigDecimal(23, entidadeNova.getNum_vagas() != null ? new BigDecimal(entidadeNova.getNum_vagas()) : null);
			stmt.setString(24, entidadeNova.getFl_field_01());
			stmt.setString(25, entidadeNova.getFl_field_02());
			stmt.setString(26, entidadeNova.getFl_field_03());
			stmt.setString(27, entidadeNova.getFl_field_04());
			stmt.setString(28, entidadeNova.getFl_field_05());
			stmt.setString(29, entidadeNova.getFl_field_06());
			stmt.setString(30, entidadeNova.getFl_field_07());
			stmt.setString(31, entidadeNova.getFl_field_08());
			stmt.setString(32, entidadeNova.getFl_field_09());
			stmt.setString(33, entidadeNova.getFl_field_10());
			// Besides the message slot, only positions 18 to 33 are registered as output, so the
			// procedure can adjust the new values but never the old ones.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.TIMESTAMP);
			stmt.registerOutParameter(21, Types.TIMESTAMP);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.NUMERIC);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			
			stmt.execute();
			
			// Copies the outputs into entidadeNova only; entidadeVelha keeps the values it had on
			// entry.
			erro = stmt.getString(1);
			entidadeNova.setConcurso(stmt.getString(18));
			// As in the insert hook, a NULL horario_prova output becomes 0 on the new entity;
			// num_vagas keeps null.
			entidadeNova.setHorario_prova(stmt.getLong(19));
			entidadeNova.setData(stmt.getTimestamp(20));
			entidadeNova.setHora_inicio(stmt.getTimestamp(21));
			entidadeNova.setUnidade(stmt.getString(22));
			// Null-aware read, matching the num_vagas handling of the other pre-hooks.
			entidadeNova.setNum_vagas(stmt.getObject(23) == null ? null : stmt.getLong(23));
			entidadeNova.setFl_field_01(stmt.getString(24));
			entidadeNova.setFl_field_02(stmt.getString(25));
			entidadeNova.setFl_field_03(stmt.getString(26));
			entidadeNova.setFl_field_04(stmt.getString(27));
			entidadeNova.setFl_field_05(stmt.getString(28));
			entidadeNova.setFl_field_06(stmt.getString(29));
			entidadeNova.setFl_field_07(stmt.getString(30));
			entidadeNova.setFl_field_08(stmt.getString(31));
			entidadeNova.setFl_field_09(stmt.getString(32));
			entidadeNova.setFl_field_10(stmt.getString(33));
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Executa EP depois que a atualização é efetuada
	 * 
	 * @param entidadeVelha
	 *                velha
	 * @param entidadeNova
	 *                nova                 
	 */
	@Override
	protected String executePoU(Ly_concurso_agenda entidadeNova, Ly_concurso_agenda entidadeVelha) {
		// Post-update hook, optional like the others.
		if (!existeEP("a_APoU_LY_CONCURSO_AGENDA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same thirty-three-parameter layout as executePrU, old block first and new block second.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONCURSO_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setBigDecimal(3, entidadeVelha.getHorario_prova() != null ? new BigDecimal(entidadeVelha.getHorario_prova()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
			stmt.setString(6, entidadeVelha.getUnidade());
			stmt.setBigDecimal(7, entidadeVelha.getNum_vagas() != null ? new BigDecimal(entidadeVelha.getNum_vagas()) : null);
			stmt.setString(8, entidadeVelha.getFl_field_01());
			stmt.setString(9, entidadeVelha.getFl_field_02());
			stmt.setString(10, entidadeVelha.getFl_field_03());
			stmt.setString(11, entidadeVelha.getFl_field_04());
			stmt.setString(12, entidadeVelha.getFl_field_05());
			stmt.setString(13, entidadeVelha.getFl_field_06());
			stmt.setString(14, entidadeVelha.getFl_field_07());
			stmt.setString(15, entidadeVelha.getFl_field_08());
			stmt.setString(16, entidadeVelha.getFl_field_09());
			stmt.setString(17, entidadeVelha.getFl_field_10());
			stmt.setString(18, entidadeNova.getConcurso());
			stmt.setBigDecimal(19, entidadeNova.getHorario_prova() != null ? new BigDecimal(entidadeNova.getHorario_prova()) : null);
			stmt.setTimestamp(20, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(21, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
			stmt.setString(22, entidadeNova.getUnidade());
			stmt.setBigDecimal(23, entidadeNova.getNum_vagas() != null ? new BigDecimal(entidadeNova.getNum_vagas()) : null);
			stmt.setString(24, entidadeNova.getFl_field_01());
			stmt.setString(25, entidadeNova.getFl_field_02());
			stmt.setString(26, entidadeNova.getFl_field_03());
			stmt.setString(27, entidadeNova.getFl_field_04());
			stmt.setString(28, entidadeNova.getFl_field_05());
			stmt.setString(29, entidadeNova.getFl_field_06());
			stmt.setString(30, entidadeNova.getFl_field_07());
			stmt.setString(31, entidadeNova.getFl_field_08());
			stmt.setString(32, entidadeNova.getFl_field_09());
			stmt.setString(33, entidadeNova.getFl_field_10());
			// Only the message is read back; both entities stay as they were.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;	
	}
	
	/**
	 * Executa EP antes que a remoção seja efetuada
	 * 
	 * @param entidade
	 *                Ly_concurso_agenda                 
	 */
	@Override
	protected String executePrD(Ly_concurso_agenda entidade) {
		// Pre-delete hook, optional like the others.
		if (!existeEP("a_APrD_LY_CONCURSO_AGENDA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same seventeen-parameter layout as the insert hooks, filled from the entity being
		// removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONCURSO_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setBigDecimal(3, entidade.getHorario_prova() != null ? new BigDecimal(entidade.getHorario_prova()) : null);
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setString(6, entidade.getUnidade());
			stmt.setBigDecimal(7, entidade.getNum_vagas() != null ? new BigDecimal(entidade.getNum_vagas()) : null);
			stmt.setString(8, entidade.getFl_field_01());
			stmt.setString(9, entidade.getFl_field_02());
			stmt.setString(10, entidade.getFl_field_03());
			stmt.setString(11, entidade.getFl_field_04());
			stmt.setString(12, entidade.getFl_field_05());
			stmt.setString(13, entidade.getFl_field_06());
			stmt.setString(14, entidade.getFl_field_07());
			stmt.setString(15, entidade.getFl_field_08());
			stmt.setString(16, entidade.getFl_field_09());
			stmt.setString(17, entidade.getFl_field_10());
			// All column slots are registered as output, as in executePrI, so the procedure can
			// rewrite the entity before the delete runs.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			
			stmt.execute();
			
			// The message is read before the entity fields are overwritten, so it is captured even
			// if a later getter throws.
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			// The removed entity's key columns are replaced with the procedure's output, so the
			// key seen after this hook comes from the procedure.
			entidade.setHorario_prova(stmt.getLong(3));
			entidade.setData(stmt.getTimestamp(4));
			entidade.setHora_inicio(stmt.getTimestamp(5));
			entidade.setUnidade(stmt.getString(6));
			// num_vagas is checked with getObject first: a NULL output stays null.
			entidade.setNum_vagas(stmt.getObject(7) == null ? null : stmt.getLong(7));
			entidade.setFl_field_01(stmt.getString(8));
			entidade.setFl_field_02(stmt.getString(9));
			entidade.setFl_field_03(stmt.getString(10));
			entidade.setFl_field_04(stmt.getString(11));
			entidade.setFl_field_05(stmt.getString(12));
			entidade.setFl_field_06(stmt.getString(13));
			entidade.setFl_field_07(stmt.getString(14));
			entidade.setFl_field_08(stmt.getString(15));
			entidade.setFl_field_09(stmt.getString(16));
			entidade.setFl_field_10(stmt.getString(17));
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Executa EP depois que a remoção é efetuada
	 * 
	 * @param entidade
	 *                Ly_concurso_agenda                  
	 */
	@Override
	protected String executePoD(Ly_concurso_agenda entidade) {
		// Post-delete hook, optional like the others.
		if (!existeEP("a_APoD_LY_CONCURSO_AGENDA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same seventeen-parameter layout, filled from the removed entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONCURSO_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setBigDecimal(3, entidade.getHorario_prova() != null ? new BigDecimal(entidade.getHorario_prova()) : null);
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setString(6, entidade.getUnidade());
			stmt.setBigDecimal(7, entidade.getNum_vagas() != null ? new BigDecimal(entidade.getNum_vagas()) : null);
			stmt.setString(8, entidade.getFl_field_01());
			stmt.setString(9, entidade.getFl_field_02());
			stmt.setString(10, entidade.getFl_field_03());
			stmt.setString(11, entidade.getFl_field_04());
			stmt.setString(12, entidade.getFl_field_05());
			stmt.setString(13, entidade.getFl_field_06());
			stmt.setString(14, entidade.getFl_field_07());
			stmt.setString(15, entidade.getFl_field_08());
			stmt.setString(16, entidade.getFl_field_09());
			stmt.setString(17, entidade.getFl_field_10());
			// Only parameter 1 is registered as output, so the removed entity is not changed by
			// this call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns the procedure's message, or the null set earlier when no procedure exists.
		return erro;
	}
}
