/*
 * Guards and forwards changes to the LY_NOTA_HISTMATR table. It describes the table's fifteen
 * columns, turns message keys into text, checks an entity before insertion, alteration or removal,
 * and wraps six optional stored procedures that run before and after each of those operations.
 * Every check throws LyceumException with text from getErrorMessage, which prefers the
 * MensagemLyceum translation and otherwise uses a Portuguese literal. The validators all take the
 * old entity, the new entity and an OperacaoDAO, and each reads only the entity that the operation
 * makes relevant. The procedure wrappers pass columns by position and return the text the
 * procedure leaves in its first slot; the pre-insertion, pre-alteration and pre-removal wrappers
 * also copy the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;

/**
 * Being abstract, it is used only through a subclass, which may override any of the protected
 * hooks below.
 */
public abstract class ServicoNotaHistmatrDAOBase extends  ServicoDAO<Ly_nota_histmatr> {
	/**
	 * The procedure names below, such as a_APrI_LY_NOTA_HISTMATR, are literal strings, so changing
	 * this value does not rename those calls.
	 */
	public String getTabela() {
		return "LY_NOTA_HISTMATR";
	}

	/**
	 * Builds a fresh list on each call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes match the limits enforced in validarTamanhoCampos, except DATA,
	 * which has no counterpart there. A change to a column must be mirrored here, in the size
	 * checks and in every procedure wrapper's slot layout.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// The first six entries, ALUNO through NOTA_ID, are the columns validarNull requires and
		// the ones the LY_NOTA_OBS_HISTMATR reference check matches on.
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		// ORDEM, ANO and SEMESTRE are numeric, yet their sizes count characters, because
		// validarTamanhoCampos measures them through toString().
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		// NOTA_ID is the only key column not shared with LY_HISTMATRICULA, so the foreign key
		// check uses just the other five.
		DataMap nota_id = new DataMap();
		nota_id.put("nomeColuna", "NOTA_ID");
		nota_id.put("tipoColuna", "T_PROVA10");
		nota_id.put("tamanhoColuna", 10);
		listaColunas.add(nota_id);
		DataMap conceito = new DataMap();
		conceito.put("nomeColuna", "CONCEITO");
		conceito.put("tipoColuna", "T_ALFASMALL");
		conceito.put("tamanhoColuna", 15);
		listaColunas.add(conceito);
		// DATA is the one column with no length check in validarTamanhoCampos. The wrappers send
		// it as a java.sql.Timestamp.
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		// COMPARECEU has size 1, so any value longer than one character is rejected. The
		// pre-procedures register its slot as CHAR rather than VARCHAR.
		DataMap compareceu = new DataMap();
		compareceu.put("nomeColuna", "COMPARECEU");
		compareceu.put("tipoColuna", "T_SIMNAO");
		compareceu.put("tamanhoColuna", 1);
		listaColunas.add(compareceu);
		// The five FL_FIELD columns share type and size 2000 and are checked independently; a
		// 2001-character value in any one of them is rejected.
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
		// CODIGO_EPHORUS is numeric, and its size 10 is compared with the length of the value's
		// decimal text. So 9999999999 passes and 10000000000 fails.
		DataMap codigo_ephorus = new DataMap();
		codigo_ephorus.put("nomeColuna", "CODIGO_EPHORUS");
		codigo_ephorus.put("tipoColuna", "T_NUMERO");
		codigo_ephorus.put("tamanhoColuna", 10);
		listaColunas.add(codigo_ephorus);

		// A new list is built each time, so a caller that modifies the returned list does not
		// affect later calls.
		return listaColunas;
	}

    /**
     * Maps a message key to display text. For each of the 26 keys it knows, it asks
     * MensagemLyceum.get for that key: a different answer is returned as is, while an answer equal
     * to the key falls back to the Portuguese literal beside it. Any other key is returned
     * unchanged. A null key throws NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) {
		// MensagemLyceum.get runs twice for a matched key, once to compare and once to return. A
		// null lookup result counts as different from the key, so the second lookup's result is
		// what gets returned.
		if (chave.equals("lyceum.ly_nota_histmatr.cadastro.campo.aluno.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo aluno não informado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.aluno.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.campo.ordem.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo ordem não informado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.ordem.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo ordem não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.campo.ano.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo ano não informado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.ano.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.campo.semestre.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo semestre não informado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.semestre.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo semestre não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.campo.disciplina.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo disciplina não informado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.disciplina.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo disciplina não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.campo.nota_id.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo nota_id não informado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.nota_id.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo nota_id não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.conceito.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo conceito não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.compareceu.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo compareceu não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_01.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo fl_field_01 não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_02.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo fl_field_02 não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_03.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo fl_field_03 não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_04.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo fl_field_04 não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_05.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo fl_field_05 não permitido.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.codigo_ephorus.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo codigo_ephorus não permitido.";
		}	else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.notahistmatr.nao.cadastrado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "NotaHistmatr não cadastrado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.notahistmatr.ja.cadastrado")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "NotaHistmatr já cadastrado.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.insercao.nao.permitida.nao.existe.histmatricula.associado.a.notahistmatr")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Inserção não permitida: não existe Histmatricula associado a NotaHistmatr.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.alteracao.nao.permitida.nao.existe.histmatricula.associado.a.notahistmatr")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Alteração não permitida: não existe Histmatricula associado a NotaHistmatr.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.remocao.nao.permitida.existe.notahistmatr.associado.a.notaobshistmatr")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Remoção não permitida: existe NotaHistmatr associado a NotaObsHistmatr.";
		} else if (chave.equals("lyceum.ly_nota_histmatr.cadastro.alteracao.nao.permitida.existe.notahistmatr.associado.a.notaobshistmatr")) { if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Alteração não permitida: existe NotaHistmatr associado a NotaObsHistmatr.";
		} else return chave;
	}

	/**
	 * Checks ALUNO, ORDEM, ANO, SEMESTRE, DISCIPLINA and NOTA_ID in that order, and the first
	 * missing one decides the message. For example, an entity lacking both aluno and ano reports
	 * only aluno.
	 */
	protected void validarNull(Ly_nota_histmatr entidade, boolean validaIdentity) {

		// The test for each column is whatever Validacoes.ehNullOuVazio decides, for strings and
		// numbers alike. Conceito, data, compareceu, the FL_FIELD columns and codigo_ephorus are
		// never tested here, so they may be null on any operation.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.campo.aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.campo.ordem.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAno())) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.campo.semestre.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.campo.disciplina.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getNota_id())) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.campo.nota_id.nao.informado"));
	}
	/**
	 * Applies length limits to every column except DATA. Null values pass, because missing key
	 * columns are validarNull's concern. String columns use length(), and numeric ones use the
	 * length of toString(), which includes a minus sign.
	 */
	protected void validarTamanhoCampos(Ly_nota_histmatr entidade) {

		// Aluno and disciplina allow 20 characters each, so a 21-character aluno raises the aluno
		// size message.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.aluno.nao.permitido"));
		// For example, ordem 999 gives "999", length 3, and is accepted, while 1000 gives length 4
		// and is rejected. The value -99 gives "-99", length 3, and is accepted.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.ordem.nao.permitido"));
		// Ano 2024 has four characters and passes, while 12345 fails. A negative year such as -999
		// also fits the four characters.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.ano.nao.permitido"));
		// Semestre 12 passes and 100 fails. The value -1 is two characters long and passes.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.semestre.nao.permitido"));
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.disciplina.nao.permitido"));
		if (entidade.getNota_id() != null && entidade.getNota_id().length() > 10) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.nota_id.nao.permitido"));
		// Conceito allows up to 15 characters, so a 16-character concept raises the conceito size
		// message.
		if (entidade.getConceito() != null && entidade.getConceito().length() > 15) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.conceito.nao.permitido"));
		// Compareceu allows at most one character, so the empty string passes this check.
		if (entidade.getCompareceu() != null && entidade.getCompareceu().length() > 1) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.compareceu.nao.permitido"));
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		// Because the check counts characters, the minus sign is included: -999999999 is ten
		// characters and passes, while -1000000000 is eleven and fails.
		if (entidade.getCodigo_ephorus() != null && entidade.getCodigo_ephorus().toString().length() > 10) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.tamanho.campo.codigo_ephorus.nao.permitido"));
	}
	/**
	 * Chooses which entity to check by operation: insertion checks only the new one, removal only
	 * the old one, and alteration both. Alteration checks the new entity first, so a fault in the
	 * new values is reported before one in the old. Any other OperacaoDAO value checks nothing.
	 */
	protected void validarCampos(Ly_nota_histmatr entidadeVelha, Ly_nota_histmatr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
		 	// Removal validates the stored values being deleted. entidadeNova is not read on this
		 	// path and may be null.
		 	validarNull(entidadeVelha, true);
		 	validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// Old values are checked too, so an alteration of a row whose stored data already
			// breaks a rule fails even when the new values are fine.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
    /**
     * Checks the primary key through getRepositorio().existePK. Removal needs a non-null old PK
     * that exists, alteration needs the new PK, when present, to exist, and insertion needs the
     * new PK, when present, not to exist. A null PK skips the check on alteration and insertion
     * but fails on removal.
     */
    protected void validarPrimaryKey(Ly_nota_histmatr entidadeVelha, Ly_nota_histmatr entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
    		if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_nota_histmatr.class)) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.notahistmatr.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.ALTERACAO) {
    		// The new PK is looked up, not the old one. An alteration whose new key matches no
    		// stored row therefore fails with the not-registered message, even if the old row
    		// exists.
    		if (entidadeNova.getPK() != null &&
                   	!getRepositorio().existePK(entidadeNova.getPK(), Ly_nota_histmatr.class)) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.notahistmatr.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // The && short-circuits, so the repository is queried only when a PK is present.
            if (entidadeNova.getPK() != null &&
            	getRepositorio().existePK(entidadeNova.getPK(), Ly_nota_histmatr.class)) throw new LyceumException(getErrorMessage("lyceum.ly_nota_histmatr.cadastro.notahistmatr.ja.cadastrado"));
        }
    }

	/**
	 * Requires an existing LY_HISTMATRICULA row with the same SEMESTRE, ORDEM, DISCIPLINA, ALUNO
	 * and ANO. The check runs only on insertion and alteration, and only when all five values of
	 * the new entity are non-null; a partly null key skips it and is left to validarNull.
	 */
	protected void validarForeignKeyFkLyNotaNotaHistLyHistm(Ly_nota_histmatr entidadeVelha, Ly_nota_histmatr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getSemestre()!= null && entidadeNova.getOrdem()!= null && entidadeNova.getDisciplina()!= null && entidadeNova.getAluno()!= null && entidadeNova.getAno()!= null) {

                // On alteration an unchanged reference is not queried again. If an old value is
                // null, equals on the non-null new value returns false and the query runs.
                if(operacao == OperacaoDAO.ALTERACAO) {
					// For example, changing only conceito keeps all five equal, so the method
					// returns with no query. Changing ano from 2023 to 2024 sends ano 2024 with
					// the other four values to the query.
					if(entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getOrdem().equals(entidadeVelha.getOrdem()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getAluno().equals(entidadeVelha.getAluno()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) return;
				}

					// SELECT DISTINCT 1 only asks whether a matching row exists. Values go in as
					// named parameters rather than being concatenated into the text.
					String query = " SELECT DISTINCT 1 FROM LY_HISTMATRICULA WHERE " +
					" LY_HISTMATRICULA.SEMESTRE = :semestre " +
					" AND " +
					" LY_HISTMATRICULA.ORDEM = :ordem " +
					" AND " +
					" LY_HISTMATRICULA.DISCIPLINA = :disciplina " +
					" AND " +
					" LY_HISTMATRICULA.ALUNO = :aluno " +
					" AND " +
					" LY_HISTMATRICULA.ANO = :ano ";

					// The parameter names must match the :name placeholders above exactly, and all
					// five values come from the new entity.
					Map<String, Object> params = new HashMap<String,Object>();
					params.put("semestre", entidadeNova.getSemestre());
					params.put("ordem", entidadeNova.getOrdem());
					params.put("disciplina", entidadeNova.getDisciplina());
					params.put("aluno", entidadeNova.getAluno());
					params.put("ano", entidadeNova.getAno());

					// The message key is built from the operation. Lowercasing operacao.toString()
					// must give insercao or alteracao to hit a getErrorMessage branch; otherwise
					// the raw key becomes the exception text.
					if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_nota_histmatr.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.histmatricula.associado.a.notahistmatr").toString()));

			}
		}
	}	protected void validarForeignKey(Ly_nota_histmatr entidadeVelha, Ly_nota_histmatr entidadeNova, OperacaoDAO operacao) {
		// Runs the only foreign key check this class defines.
		validarForeignKeyFkLyNotaNotaHistLyHistm(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Blocks removal while LY_NOTA_OBS_HISTMATR still has a row with the same six key values as
	 * the old entity. Insertion and alteration pass through untouched, even though getErrorMessage
	 * also has an alteration key for this reference.
	 */
	protected void validarReferenceFkLyNotaObsHistmatrLyNotaHistmatr(Ly_nota_histmatr entidadeVelha, Ly_nota_histmatr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Matching uses all six key columns, including NOTA_ID, whereas the LY_HISTMATRICULA
			// check uses five.
			String query = " SELECT DISTINCT 1 FROM LY_NOTA_OBS_HISTMATR WHERE " +
				" LY_NOTA_OBS_HISTMATR.ALUNO = :aluno " +
				" AND " +
				" LY_NOTA_OBS_HISTMATR.SEMESTRE = :semestre " +
				" AND " +
				" LY_NOTA_OBS_HISTMATR.ANO = :ano " +
				" AND " +
				" LY_NOTA_OBS_HISTMATR.DISCIPLINA = :disciplina " +
				" AND " +
				" LY_NOTA_OBS_HISTMATR.ORDEM = :ordem " +
				" AND " +
				" LY_NOTA_OBS_HISTMATR.NOTA_ID = :nota_id ";

			// The values come from entidadeVelha, the row being removed.
			Map<String, Object> params = new HashMap<String,Object>();
			params.put("aluno", entidadeVelha.getAluno());
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("ano", entidadeVelha.getAno());
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("ordem", entidadeVelha.getOrdem());
			params.put("nota_id", entidadeVelha.getNota_id());

			// A matching row throws. For the key to hit a getErrorMessage branch, lowercasing the
			// operation must give remocao.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_nota_histmatr.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.notahistmatr.associado.a.notaobshistmatr").toString()));
		}
	}	protected void validarReferencias(Ly_nota_histmatr entidadeVelha, Ly_nota_histmatr entidadeNova, OperacaoDAO operacao) {
		// Runs the only reference check this class defines.
		validarReferenceFkLyNotaObsHistmatrLyNotaHistmatr(entidadeVelha, entidadeNova, operacao);
	}
    /**
     * Runs the pre-insertion procedure and copies every value it returns into the same entity, so
     * the procedure can rewrite the row before it is inserted. When existeEP says the procedure
     * does not exist, nothing is sent and null is returned.
     */
    protected String executePrI(Ly_nota_histmatr entidade) {
   		if (!existeEP("a_APrI_LY_NOTA_HISTMATR")) return null;
   		// Only the statement is closed by the try-with-resources; the connection taken from the
   		// repository is left open.
   		Connection conn = getRepositorio().getConnection();
    	// This empty value is replaced by stmt.getString(1) after a successful call, and a failure
    	// throws instead, so "" is never returned.
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NOTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slots 2 to 16 carry the fifteen columns in the same order as getDefinicaoColunas: 1
			// + 15 = 16 placeholders. Adding a column means changing the placeholder count, every
			// index after it and the procedure itself together.
			// Slot 1 goes in as null and is registered as a VARCHAR output. Whatever the procedure
			// writes there becomes the return value of this method.
			stmt.setString(1, null );
			stmt.setString(2, entidade.getAluno() );
			// Numbers are bound as BigDecimal and absent values as SQL NULL; for example, ordem 3
			// becomes BigDecimal 3.
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null );
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(6, entidade.getDisciplina() );
			stmt.setString(7, entidade.getNota_id() );
			stmt.setString(8, entidade.getConceito() );
			// The date is rebuilt as a Timestamp from getTime(), which keeps the same instant to
			// the millisecond, because setTimestamp needs a java.sql.Timestamp.
			stmt.setTimestamp(9, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null );
			stmt.setString(10, entidade.getCompareceu() );
			stmt.setString(11, entidade.getFl_field_01() );
			stmt.setString(12, entidade.getFl_field_02() );
			stmt.setString(13, entidade.getFl_field_03() );
			stmt.setString(14, entidade.getFl_field_04() );
			stmt.setString(15, entidade.getFl_field_05() );
			stmt.setBigDecimal(16, entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null );
			// Each of the sixteen slots is also registered as an output, with SQL types matching
			// the columns, so each can be read back after execute.
			stmt.registerOutParameter(1, Types.VARCHAR );
			stmt.registerOutParameter(2, Types.VARCHAR );
			stmt.registerOutParameter(3, Types.NUMERIC );
			stmt.registerOutParameter(4, Types.NUMERIC );
			stmt.registerOutParameter(5, Types.NUMERIC );
			stmt.registerOutParameter(6, Types.VARCHAR );
			stmt.registerOutParameter(7, Types.VARCHAR );
			stmt.registerOutParameter(8, Types.VARCHAR );
			stmt.registerOutParameter(9, Types.TIMESTAMP );
			stmt.registerOutParameter(10, Types.CHAR );
			stmt.registerOutParameter(11, Types.VARCHAR );
			stmt.registerOutParameter(12, Types.VARCHAR );
			stmt.registerOutParameter(13, Types.VARCHAR );
			stmt.registerOutParameter(14, Types.VARCHAR );
			stmt.registerOutParameter(15, Types.VARCHAR );
			stmt.registerOutParameter(16, Types.NUMERIC );
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// JDBC getShort and getByte return 0 for an SQL NULL. If the procedure hands back NULL
			// for ordem, ano or semestre, the entity gets 0; codigo_ephorus keeps null.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setNota_id(stmt.getString(7));
			entidade.setConceito(stmt.getString(8));
			entidade.setData(stmt.getTimestamp(9));
			entidade.setCompareceu(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			// Testing getObject before getLong is what lets a NULL from the procedure stay null
			// instead of becoming 0.
			entidade.setCodigo_ephorus(stmt.getObject(16) == null ? null : stmt.getLong(16));
		} catch (SQLException e) {
			// Either branch of the error-code test throws TechneApplicationException with the
			// driver's message, so the caller never sees the SQLException or its code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// Reached only after a successful call.
		return erro;
    }
    /**
     * Runs the post-insertion procedure with the same sixteen-slot layout as executePrI. Only slot
     * 1 is registered as an output, so the entity is sent but never updated, and the procedure can
     * report back only through the returned text.
     */
    protected String executePoI(Ly_nota_histmatr entidade) {
   		if (!existeEP("a_APoI_LY_NOTA_HISTMATR")) return null;
   		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NOTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidade.getAluno() );
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null );
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(6, entidade.getDisciplina() );
			stmt.setString(7, entidade.getNota_id() );
			stmt.setString(8, entidade.getConceito() );
			stmt.setTimestamp(9, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null );
			stmt.setString(10, entidade.getCompareceu() );
			stmt.setString(11, entidade.getFl_field_01() );
			stmt.setString(12, entidade.getFl_field_02() );
			stmt.setString(13, entidade.getFl_field_03() );
			stmt.setString(14, entidade.getFl_field_04() );
			stmt.setString(15, entidade.getFl_field_05() );
			stmt.setBigDecimal(16, entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null );
			// Slots 2 to 16 are input only here, unlike in executePrI.
			stmt.registerOutParameter(1, Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		return erro;
    }
    /**
     * Runs the pre-alteration procedure with thirty-one slots: slot 1 for the returned text, 2 to
     * 16 for the old values and 17 to 31 for the new ones, each block in column order. The method
     * takes the new entity first, but the procedure receives the old block first.
     */
    protected String executePrU(Ly_nota_histmatr entidadeNova, Ly_nota_histmatr entidadeVelha) {
   		if (!existeEP("a_APrU_LY_NOTA_HISTMATR")) return null;
   		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	// The placeholders count as 1 + 15 + 15 = 31. A new column adds two slots and shifts every
    	// index after it in both blocks.
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_NOTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			// Old values are input only, so nothing read back can change entidadeVelha.
			stmt.setString(2, entidadeVelha.getAluno() );
			stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null );
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null );
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null );
			stmt.setString(6, entidadeVelha.getDisciplina() );
			stmt.setString(7, entidadeVelha.getNota_id() );
			stmt.setString(8, entidadeVelha.getConceito() );
			stmt.setTimestamp(9, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null );
			stmt.setString(10, entidadeVelha.getCompareceu() );
			stmt.setString(11, entidadeVelha.getFl_field_01() );
			stmt.setString(12, entidadeVelha.getFl_field_02() );
			stmt.setString(13, entidadeVelha.getFl_field_03() );
			stmt.setString(14, entidadeVelha.getFl_field_04() );
			stmt.setString(15, entidadeVelha.getFl_field_05() );
			stmt.setBigDecimal(16, entidadeVelha.getCodigo_ephorus() != null ? new BigDecimal(entidadeVelha.getCodigo_ephorus()) : null );
			// The new block starts at 17, which is the old block's index plus 15: aluno moves from
			// slot 2 to 17 and codigo_ephorus from 16 to 31.
			stmt.setString(17, entidadeNova.getAluno());
			stmt.setBigDecimal(18, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null );
			stmt.setBigDecimal(19, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null );
			stmt.setBigDecimal(20, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null );
			stmt.setString(21, entidadeNova.getDisciplina() );
			stmt.setString(22, entidadeNova.getNota_id() );
			stmt.setString(23, entidadeNova.getConceito() );
			stmt.setTimestamp(24, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null );
			stmt.setString(25, entidadeNova.getCompareceu() );
			stmt.setString(26, entidadeNova.getFl_field_01() );
			stmt.setString(27, entidadeNova.getFl_field_02() );
			stmt.setString(28, entidadeNova.getFl_field_03() );
			stmt.setString(29, entidadeNova.getFl_field_04() );
			stmt.setString(30, entidadeNova.getFl_field_05() );
			stmt.setBigDecimal(31, entidadeNova.getCodigo_ephorus() != null ? new BigDecimal(entidadeNova.getCodigo_ephorus()) : null );
			// Only slot 1 and the new block are outputs, so the procedure can rewrite the new
			// values but not the old ones.
			stmt.registerOutParameter(1, Types.VARCHAR );
			stmt.registerOutParameter(17, Types.VARCHAR );
			stmt.registerOutParameter(18, Types.NUMERIC );
			stmt.registerOutParameter(19, Types.NUMERIC );
			stmt.registerOutParameter(20, Types.NUMERIC );
			stmt.registerOutParameter(21, Types.VARCHAR );
			stmt.registerOutParameter(22, Types.VARCHAR );
			stmt.registerOutParameter(23, Types.VARCHAR );
			stmt.registerOutParameter(24, Types.TIMESTAMP );
			stmt.registerOutParameter(25, Types.CHAR );
			stmt.registerOutParameter(26, Types.VARCHAR );
			stmt.registerOutParameter(27, Types.VARCHAR );
			stmt.registerOutParameter(28, Types.VARCHAR );
			stmt.registerOutParameter(29, Types.VARCHAR );
			stmt.registerOutParameter(30, Types.VARCHAR );
			stmt.registerOutParameter(31, Types.NUMERIC );
			stmt.execute();
			erro = stmt.getString(1);
			// The same rule applies to slots 18, 19 and 20 when they are read back into the new
			// entity; slot 31 keeps null.
			entidadeNova.setAluno(stmt.getString(17));
			entidadeNova.setOrdem(stmt.getShort(18));
			entidadeNova.setAno(stmt.getShort(19));
			entidadeNova.setSemestre(stmt.getByte(20));
			entidadeNova.setDisciplina(stmt.getString(21));
			entidadeNova.setNota_id(stmt.getString(22));
			entidadeNova.setConceito(stmt.getString(23));
			entidadeNova.setData(stmt.getTimestamp(24));
			entidadeNova.setCompareceu(stmt.getString(25));
			entidadeNova.setFl_field_01(stmt.getString(26));
			entidadeNova.setFl_field_02(stmt.getString(27));
			entidadeNova.setFl_field_03(stmt.getString(28));
			entidadeNova.setFl_field_04(stmt.getString(29));
			entidadeNova.setFl_field_05(stmt.getString(30));
			// As with slot 16 in executePrI, checking getObject first keeps a NULL here as null.
			entidadeNova.setCodigo_ephorus(stmt.getObject(31) == null ? null : stmt.getLong(31));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		return erro;
    }
    /**
     * Post-alteration counterpart of executePrU, with the same thirty-one-slot layout and old
     * values first. Only slot 1 is an output, so neither entity is changed.
     */
    protected String executePoU(Ly_nota_histmatr entidadeNova, Ly_nota_histmatr entidadeVelha) {
   		if (!existeEP("a_APoU_LY_NOTA_HISTMATR")) return null;
   		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_NOTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidadeVelha.getAluno() );
			stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null );
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null );
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null );
			stmt.setString(6, entidadeVelha.getDisciplina() );
			stmt.setString(7, entidadeVelha.getNota_id() );
			stmt.setString(8, entidadeVelha.getConceito() );
			stmt.setTimestamp(9, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null );
			stmt.setString(10, entidadeVelha.getCompareceu() );
			stmt.setString(11, entidadeVelha.getFl_field_01() );
			stmt.setString(12, entidadeVelha.getFl_field_02() );
			stmt.setString(13, entidadeVelha.getFl_field_03() );
			stmt.setString(14, entidadeVelha.getFl_field_04() );
			stmt.setString(15, entidadeVelha.getFl_field_05() );
			stmt.setBigDecimal(16, entidadeVelha.getCodigo_ephorus() != null ? new BigDecimal(entidadeVelha.getCodigo_ephorus()) : null );
			stmt.setString(17, entidadeNova.getAluno());
			stmt.setBigDecimal(18, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null );
			stmt.setBigDecimal(19, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null );
			stmt.setBigDecimal(20, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null );
			stmt.setString(21, entidadeNova.getDisciplina() );
			stmt.setString(22, entidadeNova.getNota_id() );
			stmt.setString(23, entidadeNova.getConceito() );
			stmt.setTimestamp(24, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null );
			stmt.setString(25, entidadeNova.getCompareceu() );
			stmt.setString(26, entidadeNova.getFl_field_01() );
			stmt.setString(27, entidadeNova.getFl_field_02() );
			stmt.setString(28, entidadeNova.getFl_field_03() );
			stmt.setString(29, entidadeNova.getFl_field_04() );
			stmt.setString(30, entidadeNova.getFl_field_05() );
			stmt.setBigDecimal(31, entidadeNova.getCodigo_ephorus() != null ? new BigDecimal(entidadeNova.getCodigo_ephorus()) : null );
			// Only the returned text comes back, because slots 2 to 31 are input only.
			stmt.registerOutParameter(1, Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		return erro;
    }
    /**
     * Runs the pre-removal procedure with the same layout and read-back as executePrI. The values
     * it returns are copied into the entity that is about to be removed.
     */
    protected String executePrD(Ly_nota_histmatr entidade) {
   		if (!existeEP("a_APrD_LY_NOTA_HISTMATR")) return null;
   		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NOTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidade.getAluno() );
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null );
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(6, entidade.getDisciplina() );
			stmt.setString(7, entidade.getNota_id() );
			stmt.setString(8, entidade.getConceito() );
			stmt.setTimestamp(9, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null );
			stmt.setString(10, entidade.getCompareceu() );
			stmt.setString(11, entidade.getFl_field_01() );
			stmt.setString(12, entidade.getFl_field_02() );
			stmt.setString(13, entidade.getFl_field_03() );
			stmt.setString(14, entidade.getFl_field_04() );
			stmt.setString(15, entidade.getFl_field_05() );
			stmt.setBigDecimal(16, entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null );
			stmt.registerOutParameter(1, Types.VARCHAR );
			// Registering slots 2 to 16 as outputs lets the procedure hand back changed values,
			// which the setters below store in the same entity.
			stmt.registerOutParameter(2, Types.VARCHAR );
			stmt.registerOutParameter(3, Types.NUMERIC );
			stmt.registerOutParameter(4, Types.NUMERIC );
			stmt.registerOutParameter(5, Types.NUMERIC );
			stmt.registerOutParameter(6, Types.VARCHAR );
			stmt.registerOutParameter(7, Types.VARCHAR );
			stmt.registerOutParameter(8, Types.VARCHAR );
			stmt.registerOutParameter(9, Types.TIMESTAMP );
			stmt.registerOutParameter(10, Types.CHAR );
			stmt.registerOutParameter(11, Types.VARCHAR );
			stmt.registerOutParameter(12, Types.VARCHAR );
			stmt.registerOutParameter(13, Types.VARCHAR );
			stmt.registerOutParameter(14, Types.VARCHAR );
			stmt.registerOutParameter(15, Types.VARCHAR );
			stmt.registerOutParameter(16, Types.NUMERIC );
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// As in executePrI, getShort and getByte turn a NULL in slots 3, 4 and 5 into 0.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setNota_id(stmt.getString(7));
			entidade.setConceito(stmt.getString(8));
			entidade.setData(stmt.getTimestamp(9));
			entidade.setCompareceu(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			entidade.setCodigo_ephorus(stmt.getObject(16) == null ? null : stmt.getLong(16));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		return erro;
    }
    /**
     * Runs the post-removal procedure with sixteen slots, like executePoI. Only slot 1 is an
     * output, and the entity is not updated.
     */
    protected String executePoD(Ly_nota_histmatr entidade) {
   		if (!existeEP("a_APoD_LY_NOTA_HISTMATR")) return null;
   		Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NOTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidade.getAluno() );
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null );
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(6, entidade.getDisciplina() );
			stmt.setString(7, entidade.getNota_id() );
			stmt.setString(8, entidade.getConceito() );
			stmt.setTimestamp(9, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null );
			stmt.setString(10, entidade.getCompareceu() );
			stmt.setString(11, entidade.getFl_field_01() );
			stmt.setString(12, entidade.getFl_field_02() );
			stmt.setString(13, entidade.getFl_field_03() );
			stmt.setString(14, entidade.getFl_field_04() );
			stmt.setString(15, entidade.getFl_field_05() );
			stmt.setBigDecimal(16, entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null );
			// Slots 2 to 16 stay input only.
			stmt.registerOutParameter(1, Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// Null when the procedure is missing; otherwise whatever getString(1) gave, which may
		// itself be null.
		return erro;
    }

}
