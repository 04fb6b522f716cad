/*
 * Validates and persists LY_INDICE_ALUNO rows for the generic ServicoDAO base. It describes the
 * table's twenty columns and turns message keys into text. It checks required fields, field
 * lengths, the primary key and three referenced tables, then hands each row to optional stored
 * procedures. validarCampos, validarPrimaryKey and validarForeignKey throw LyceumException at the
 * first broken rule, with text from getErrorMessage. Each of the six execute methods first asks
 * existeEP whether its procedure exists and returns null if it does not; otherwise it binds the
 * entity's columns by position and returns the procedure's first parameter, and some of them copy
 * the procedure's outputs back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_indice_aluno;

/**
 * Abstract, so it is used through a subclass. It declares no fields, so every method works only
 * from its arguments, from getRepositorio() and from existeEP.
 */
public abstract class ServicoIndiceAlunoDAOBase extends ServicoDAO<Ly_indice_aluno> {
	public ServicoIndiceAlunoDAOBase() {
	}

	/**
	 * The same table name is embedded in each of the six procedure names called below, so renaming
	 * the table means changing those call strings as well.
	 */
	public String getTabela() {
		return "LY_INDICE_ALUNO";
	}

	/**
	 * Builds a new list on each call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The order matches the order in which the execute methods bind columns
	 * (ALUNO is parameter 2, INDICE 3, up to FL_FIELD_10 at 21). Those methods do not read this
	 * list, so reordering it does not change any binding.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap aluno = new DataMap();		
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		// The sizes given here equal the limits enforced in validarTamanhoCampos for every column
		// except DT_DIVULG, whose size of 23 has no matching length check there.
		aluno.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(aluno);		
		
		DataMap indice = new DataMap();		
		indice.put("nomeColuna", "INDICE");
		indice.put("tipoColuna", "T_CODIGO");
		indice.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(indice);		
		
		DataMap valor = new DataMap();		
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_CODIGO");
		valor.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(valor);		
		
		DataMap classificacao = new DataMap();		
		classificacao.put("nomeColuna", "CLASSIFICACAO");
		// CLASSIFICACAO is the first numeric column; its size 10 is checked against the length of
		// the number's decimal text, not against a stored digit count.
		classificacao.put("tipoColuna", "T_NUMERO");
		classificacao.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(classificacao);		
		
		DataMap curso = new DataMap();		
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(curso);		
		
		DataMap descricao = new DataMap();		
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(descricao);		
		
		DataMap dt_divulg = new DataMap();		
		dt_divulg.put("nomeColuna", "DT_DIVULG");
		dt_divulg.put("tipoColuna", "T_DATA");
		// DT_DIVULG is the only T_DATA column; the execute methods send it as a java.sql.Timestamp
		// and register it as TIMESTAMP.
		dt_divulg.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_divulg);		
		
		DataMap ano = new DataMap();		
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano);		
		
		DataMap periodo = new DataMap();		
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		// PERIODO, size 2, is read back from the procedures with getByte, and ANO, size 4, with
		// getShort.
		periodo.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(periodo);		
		
		DataMap unidade_fis = new DataMap();		
		unidade_fis.put("nomeColuna", "UNIDADE_FIS");
		unidade_fis.put("tipoColuna", "T_CODIGO");
		unidade_fis.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(unidade_fis);		
		
		DataMap fl_field_01 = new DataMap();		
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		// Each of the ten FL_FIELD columns that follow shares this type and size 2000 and has its
		// own length check and message key.
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_01);		
		
		DataMap fl_field_02 = new DataMap();		
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_02);		
		
		DataMap fl_field_03 = new DataMap();		
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_03);		
		
		DataMap fl_field_04 = new DataMap();		
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_04);		
		
		DataMap fl_field_05 = new DataMap();		
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_05);		
		
		DataMap fl_field_06 = new DataMap();		
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_06);		
		
		DataMap fl_field_07 = new DataMap();		
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_07);		
		
		DataMap fl_field_08 = new DataMap();		
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_08);		
		
		DataMap fl_field_09 = new DataMap();		
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_09);		
		
		DataMap fl_field_10 = new DataMap();		
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_10);		
		
		return listaColunas;
	}
	
	/**
	 * Resolves a message key to display text. For each of the 30 keys it recognises, it asks
	 * MensagemLyceum for the key and uses the answer when it differs from the key. An answer equal
	 * to the key is taken to mean no text is configured, and the built-in Portuguese text is
	 * returned instead. A null chave throws NullPointerException at the first equals; every caller
	 * in this class passes a literal or a concatenation, which is never null.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_indice_aluno.cadastro.campo.aluno.nao.informado")) {
			// When a configured text exists, MensagemLyceum.get is called twice: once to compare
			// and once to return. Every branch below repeats this pattern.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.campo.indice.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo indice não informado.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.indice.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo indice não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo valor não informado.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo valor não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.classificacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo classificacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo unidade_fis não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.indicealuno.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "IndiceAluno não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.indicealuno.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "IndiceAluno já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.indicealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aluno associado a IndiceAluno.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.indicealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aluno associado a IndiceAluno.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.indicealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PeriodoLetivo associado a IndiceAluno.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.indicealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PeriodoLetivo associado a IndiceAluno.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.indicealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeFisica associado a IndiceAluno.";
			}
		} else if (chave.equals("lyceum.ly_indice_aluno.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.indicealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeFisica associado a IndiceAluno.";
			}
		}
		
		// Se não encontrar chave correspondente retorna valor passado.
		return chave;
	}
	
	
	/**
	 * Rejects an entity whose ALUNO, INDICE or VALOR is reported null or empty by
	 * Validacoes.ehNullOuVazio. The checks run in that order, so only the first missing field is
	 * reported. The three ifs share a line with the closing braces but are separate statements;
	 * because each one throws, they act like an else-if chain.
	 */
	protected void validarNull(Ly_indice_aluno entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.campo.aluno.nao.informado"));
		} if (Validacoes.ehNullOuVazio(entidade.getIndice())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.campo.indice.nao.informado"));
		} if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.campo.valor.nao.informado"));
		}
	}
	
	/**
	 * Null columns are skipped, so only values that are present are limited, and each limit equals
	 * tamanhoColuna from getDefinicaoColunas. Text columns compare String.length(). Numeric
	 * columns compare the length of toString(), so a minus sign counts: ANO 2024 gives "2024",
	 * length 4, and passes, while ANO -2024 gives length 5 and fails. The first oversized column
	 * throws, and the columns after it are not checked.
	 */
	protected void validarTamanhoCampos(Ly_indice_aluno entidade) {
		if (entidade.getAluno() != null) {
			if (entidade.getAluno().length() > 20) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
			}
		}
		
		if (entidade.getIndice() != null) {
			if (entidade.getIndice().length() > 20) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.indice.nao.permitido"));
			}
		}
		
		if (entidade.getValor() != null) {
			if (entidade.getValor().length() > 20) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
		
		// CLASSIFICACAO 9999999999 has 10 characters and passes; 10000000000 has 11 and is
		// rejected with the classificacao size message.
		if (entidade.getClassificacao() != null) {
			if (entidade.getClassificacao().toString().length() > 10) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.classificacao.nao.permitido"));
			}
		}
		
		if (entidade.getCurso() != null) {
			if (entidade.getCurso().length() > 20) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.curso.nao.permitido"));
			}
		}
		
		if (entidade.getDescricao() != null) {
			if (entidade.getDescricao().length() > 100) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.descricao.nao.permitido"));
			}
		}
		
		if (entidade.getAno() != null) {
			if (entidade.getAno().toString().length() > 4) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.ano.nao.permitido"));
			}
		}
		
		// PERIODO 12 gives "12" and passes; 100 or -10 give three characters and fail.
		if (entidade.getPeriodo() != null) {
			if (entidade.getPeriodo().toString().length() > 2) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.periodo.nao.permitido"));
			}
		}
		
		// No check for DT_DIVULG sits between UNIDADE_FIS and the FL_FIELD columns, so a date
		// value is never rejected for size here.
		if (entidade.getUnidade_fis() != null) {
			if (entidade.getUnidade_fis().length() > 20) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
			}
		}
		
		// The ten FL_FIELD checks below differ only in getter and key; each allows up to 2000
		// characters, so a 2001-character value fails.
		if (entidade.getFl_field_01() != null) {
			if (entidade.getFl_field_01().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_02() != null) {
			if (entidade.getFl_field_02().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_03() != null) {
			if (entidade.getFl_field_03().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_04() != null) {
			if (entidade.getFl_field_04().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_05() != null) {
			if (entidade.getFl_field_05().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_06() != null) {
			if (entidade.getFl_field_06().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_07() != null) {
			if (entidade.getFl_field_07().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_08() != null) {
			if (entidade.getFl_field_08().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_09() != null) {
			if (entidade.getFl_field_09().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
			}
		}
		
		if (entidade.getFl_field_10() != null) {
			if (entidade.getFl_field_10().length() > 2000) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
			}
		}
	}
	
	/**
	 * Chooses which entity to check by operation. Insertion checks only the new entity and removal
	 * only the old one. Alteration checks the new entity fully before the old one, so an error in
	 * the new values is the one reported. Any other operation passes with no checks. For each
	 * entity, validarNull runs before validarTamanhoCampos, so a missing required field is
	 * reported ahead of an oversized one.
	 */
	@Override
	protected void validarCampos(Ly_indice_aluno entidadeVelha, Ly_indice_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the old entity must still carry ALUNO, INDICE and VALOR; if not, the
			// request is refused with the matching "não informado" message.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);	
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is held to the same rules as the new one, so an alteration whose
			// stored row already breaks a size limit is refused even if the new values are valid.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Checks getPK() through getRepositorio().existePK. Removal requires a non-null key that
	 * exists, and a null key is refused with the same "não cadastrado" message. Alteration checks
	 * existence only when the new key is non-null. Insertion refuses a non-null key that is
	 * already stored. A null key passes both alteration and insertion here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_indice_aluno entidadeVelha, Ly_indice_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() != null) {
				if (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_indice_aluno.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.indicealuno.nao.cadastrado"));
				}
			} else {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.indicealuno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity's key is the one looked up, so an alteration that changes key columns
			// to values not yet stored is refused as "não cadastrado".
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_indice_aluno.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.indicealuno.nao.cadastrado"));
				}
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null) {
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_indice_aluno.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_indice_aluno.cadastro.indicealuno.ja.cadastrado"));
				}
			}
		}
	}
	
	
	
	/**
	 * On insertion or alteration, confirms that the new ALUNO exists in LY_ALUNO; removal and
	 * other operations skip the check. A null ALUNO skips it, and an unchanged ALUNO on alteration
	 * skips the query, so only new or changed references reach the database. entidadeVelha is read
	 * only on alteration.
	 */
	protected void validarForeignKeyFkLyIndicIndAlunoLyAluno(Ly_indice_aluno entidadeVelha, Ly_indice_aluno entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se alguma coluna for null não pode ser chave estrangeira
			if (entidadeNova.getAluno() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				// If the old ALUNO is null, equals returns false and the lookup runs.
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;
				}
			}
			
			//Monta o sql para validar
			StringBuilder query = new StringBuilder();
			
			// SELECT DISTINCT 1 returns at most one row, so existeRegistroSql needs only to see
			// whether any row comes back. The value is passed in params under the name aluno to
			// match :aluno rather than being joined into the query text.
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_ALUNO");
			query.append(" WHERE  LY_ALUNO.ALUNO = :aluno ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("aluno",entidadeNova.getAluno());
			
			//Executa query
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// For example, an insertion with an unknown ALUNO builds the key ending in
				// insercao.nao.permitida.nao.existe.aluno.associado.a.indicealuno, and
				// getErrorMessage turns it into the "Inserção não permitida" text.
				throw new LyceumException(getErrorMessage("lyceum.ly_indice_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.indicealuno"));
			}
		}
	}
	
	/**
	 * On insertion or alteration, checks that the pair PERIODO/ANO exists in LY_PERIODO_LETIVO. If
	 * either column is null the pair is not treated as a reference and the check is skipped.
	 */
	protected void validarForeignKeyFkLyIndAluLyPer(Ly_indice_aluno entidadeVelha, Ly_indice_aluno entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se alguma coluna for null não pode ser chave estrangeira
			if (entidadeNova.getPeriodo() == null) {
				return;
			}
			if (entidadeNova.getAno() == null) {
				return;
			}
			
			// The query is skipped only when both columns are unchanged. Changing just ANO from
			// 2023 to 2024 while PERIODO stays 1 still queries for PERIODO 1, ANO 2024.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
					return;
				}
			}
			
			//Monta o sql para validar
			StringBuilder query = new StringBuilder();
			
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_PERIODO_LETIVO");
			query.append(" WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo  AND  LY_PERIODO_LETIVO.ANO = :ano ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			
			// Both values go in as their boxed objects under the names periodo and ano, matching
			// the two placeholders in the WHERE clause.
			params.put("periodo",entidadeNova.getPeriodo());
			params.put("ano",entidadeNova.getAno());
			
			//Executa query
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_indice_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.indicealuno"));
			}
		}
	}
	
	/**
	 * Same pattern for UNIDADE_FIS against LY_UNIDADE_FISICA: skipped when null or when unchanged
	 * on alteration, and refused with the unidadefisica key when no row is found.
	 */
	protected void validarForeignKeyFkLyIndAluLyUnidFis(Ly_indice_aluno entidadeVelha, Ly_indice_aluno entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se alguma coluna for null não pode ser chave estrangeira
			if (entidadeNova.getUnidade_fis() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis())) {
					return;
				}
			}
			
			//Monta o sql para validar
			StringBuilder query = new StringBuilder();
			
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_UNIDADE_FISICA");
			query.append(" WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("unidade_fis",entidadeNova.getUnidade_fis());
			
			//Executa query
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_indice_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.indicealuno"));
			}
		}
	}
	
	/**
	 * Runs the three reference checks in a fixed order: ALUNO, then PERIODO/ANO, then UNIDADE_FIS.
	 * The first missing reference throws, so a row with several bad references reports only the
	 * first.
	 */
	@Override
	protected void validarForeignKey(Ly_indice_aluno entidadeVelha, Ly_indice_aluno entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyIndicIndAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyIndAluLyPer(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyIndAluLyUnidFis(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_LY_INDICE_ALUNO with 21 in-out parameters. Position 1 carries the procedure's
	 * error text, and positions 2 to 21 carry the columns in getDefinicaoColunas order. After
	 * execution every position is read back into entidade, so the procedure can rewrite any
	 * column. Returns null when the procedure does not exist; otherwise it returns the text left
	 * in position 1, which can itself be null.
	 */
	@Override
	protected String executePrI(Ly_indice_aluno entidade) {
		if (!existeEP("a_APrI_LY_INDICE_ALUNO")) {
			return null;
		}
		
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement, on success and on SQLException alike.
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_INDICE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 is sent as NULL, and no entity value goes there; it is read after
			// execution as the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getIndice());
			stmt.setString(4, entidade.getValor());
			// Numbers are sent as BigDecimal to match the NUMERIC output registration. Dates go as
			// java.sql.Timestamp built from the same milliseconds as the entity's value.
			stmt.setBigDecimal(5, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getDescricao());
			stmt.setTimestamp(8, entidade.getDt_divulg() != null ? new java.sql.Timestamp(entidade.getDt_divulg().getTime()) : null);
			// ANO and PERIODO are widened to BigDecimal from their integer values, so ANO 2024
			// goes out as BigDecimal 2024 with scale 0.
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(10, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(11, entidade.getUnidade_fis());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			// Registering each position as output is what makes it in-out. The registered type
			// matches the setter used for each position: NUMERIC for the BigDecimal ones,
			// TIMESTAMP for DT_DIVULG and VARCHAR for the rest.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);

			stmt.execute();
				
			//Retorno
			erro = stmt.getString(1);
			// The entity is overwritten column by column with whatever the procedure left in each
			// position; a procedure that sets a text column to NULL clears it in entidade.
			entidade.setAluno(stmt.getString(2));
			entidade.setIndice(stmt.getString(3));
			entidade.setValor(stmt.getString(4));
			// getObject is checked first, so a null CLASSIFICACAO, ANO or PERIODO coming back from
			// the procedure is stored in the entity as null.
			entidade.setClassificacao(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setCurso(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
			// getTimestamp returns null for SQL NULL, and the Timestamp object is stored directly
			// as DT_DIVULG.
			entidade.setDt_divulg(stmt.getTimestamp(8));
			// ANO and PERIODO are narrowed through getShort and getByte, so a returned 2024
			// becomes short 2024 and a returned 2 becomes byte 2.
			entidade.setAno(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setPeriodo(stmt.getObject(10) == null ? null : stmt.getByte(10));
			entidade.setUnidade_fis(stmt.getString(11));
			entidade.setFl_field_01(stmt.getString(12));
			entidade.setFl_field_02(stmt.getString(13));
			entidade.setFl_field_03(stmt.getString(14));
			entidade.setFl_field_04(stmt.getString(15));
			entidade.setFl_field_05(stmt.getString(16));
			entidade.setFl_field_06(stmt.getString(17));
			entidade.setFl_field_07(stmt.getString(18));
			entidade.setFl_field_08(stmt.getString(19));
			entidade.setFl_field_09(stmt.getString(20));
			entidade.setFl_field_10(stmt.getString(21));
			
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying only the exception's message text; the original exception is not attached.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		// Reached only after a successful execution; erro then holds position 1's output, which
		// replaced the initial empty string.
		return erro;
	}
	
	/**
	 * Sends the same 21 values as executePrI but registers only position 1 as output. Nothing is
	 * copied back, so entidade is left unchanged. It returns the procedure's text, or null when
	 * a_APoI_LY_INDICE_ALUNO does not exist.
	 */
	@Override
	protected String executePoI(Ly_indice_aluno entidade) {
		if (!existeEP("a_APoI_LY_INDICE_ALUNO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_INDICE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getIndice());
			stmt.setString(4, entidade.getValor());
			stmt.setBigDecimal(5, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getDescricao());
			stmt.setTimestamp(8, entidade.getDt_divulg() != null ? new java.sql.Timestamp(entidade.getDt_divulg().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(10, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(11, entidade.getUnidade_fis());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			// With only position 1 registered, positions 2 to 21 are plain inputs, so any change
			// the procedure makes to them is not visible to the caller.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
				
			//Retorno
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			// SQLException handling is the same as in executePrI: the message is rethrown inside
			// TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}
	
	/**
	 * Takes the new entity first in its signature, but binds the old entity's columns to positions
	 * 2 to 21 and the new entity's to 22 to 41, each block in getDefinicaoColunas order. Only
	 * position 1 and positions 22 to 41 are outputs. The procedure can therefore rewrite
	 * entidadeNova, while entidadeVelha's values go in only and entidadeVelha is not modified.
	 */
	@Override
	protected String executePrU(Ly_indice_aluno entidadeNova, Ly_indice_aluno entidadeVelha) {
		if (!existeEP("a_APrU_LY_INDICE_ALUNO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_INDICE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getIndice());
			stmt.setString(4, entidadeVelha.getValor());
			stmt.setBigDecimal(5, entidadeVelha.getClassificacao() != null ? new BigDecimal(entidadeVelha.getClassificacao()) : null);
			stmt.setString(6, entidadeVelha.getCurso());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setTimestamp(8, entidadeVelha.getDt_divulg() != null ? new java.sql.Timestamp(entidadeVelha.getDt_divulg().getTime()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(11, entidadeVelha.getUnidade_fis());
			stmt.setString(12, entidadeVelha.getFl_field_01());
			stmt.setString(13, entidadeVelha.getFl_field_02());
			stmt.setString(14, entidadeVelha.getFl_field_03());
			stmt.setString(15, entidadeVelha.getFl_field_04());
			stmt.setString(16, entidadeVelha.getFl_field_05());
			stmt.setString(17, entidadeVelha.getFl_field_06());
			stmt.setString(18, entidadeVelha.getFl_field_07());
			stmt.setString(19, entidadeVelha.getFl_field_08());
			stmt.setString(20, entidadeVelha.getFl_field_09());
			stmt.setString(21, entidadeVelha.getFl_field_10());
			// The new block is offset by 20 from the matching old position; for example, old
			// CLASSIFICACAO is at 5 and new CLASSIFICACAO at 25, old DT_DIVULG at 8 and new at 28.
			stmt.setString(22, entidadeNova.getAluno());
			stmt.setString(23, entidadeNova.getIndice());
			stmt.setString(24, entidadeNova.getValor());
			stmt.setBigDecimal(25, entidadeNova.getClassificacao() != null ? new BigDecimal(entidadeNova.getClassificacao()) : null);
			stmt.setString(26, entidadeNova.getCurso());
			stmt.setString(27, entidadeNova.getDescricao());
			stmt.setTimestamp(28, entidadeNova.getDt_divulg() != null ? new java.sql.Timestamp(entidadeNova.getDt_divulg().getTime()) : null);
			stmt.setBigDecimal(29, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(30, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(31, entidadeNova.getUnidade_fis());
			stmt.setString(32, entidadeNova.getFl_field_01());
			stmt.setString(33, entidadeNova.getFl_field_02());
			stmt.setString(34, entidadeNova.getFl_field_03());
			stmt.setString(35, entidadeNova.getFl_field_04());
			stmt.setString(36, entidadeNova.getFl_field_05());
			stmt.setString(37, entidadeNova.getFl_field_06());
			stmt.setString(38, entidadeNova.getFl_field_07());
			stmt.setString(39, entidadeNova.getFl_field_08());
			stmt.setString(40, entidadeNova.getFl_field_09());
			stmt.setString(41, entidadeNova.getFl_field_10());

			// Positions 2 to 21 are left unregistered, so the old values are input-only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.NUMERIC);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.TIMESTAMP);
			stmt.registerOutParameter(29, Types.NUMERIC);
			stmt.registerOutParameter(30, Types.NUMERIC);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.VARCHAR);
			stmt.registerOutParameter(41, Types.VARCHAR);

			stmt.execute();
				
			//Retorno
			erro = stmt.getString(1);
			// Only the new block is read back, into entidadeNova, with the same null handling for
			// the numeric columns and DT_DIVULG as in executePrI.
			entidadeNova.setAluno(stmt.getString(22));
			entidadeNova.setIndice(stmt.getString(23));
			entidadeNova.setValor(stmt.getString(24));
			// As in executePrU's read-back rules, a NULL in positions 25, 29 or 30 arrives in
			// entidadeNova as null.
			entidadeNova.setClassificacao(stmt.getObject(25) == null ? null : stmt.getLong(25));
			entidadeNova.setCurso(stmt.getString(26));
			entidadeNova.setDescricao(stmt.getString(27));
			entidadeNova.setDt_divulg(stmt.getTimestamp(28));
			entidadeNova.setAno(stmt.getObject(29) == null ? null : stmt.getShort(29));
			entidadeNova.setPeriodo(stmt.getObject(30) == null ? null : stmt.getByte(30));
			entidadeNova.setUnidade_fis(stmt.getString(31));
			entidadeNova.setFl_field_01(stmt.getString(32));
			entidadeNova.setFl_field_02(stmt.getString(33));
			entidadeNova.setFl_field_03(stmt.getString(34));
			entidadeNova.setFl_field_04(stmt.getString(35));
			entidadeNova.setFl_field_05(stmt.getString(36));
			entidadeNova.setFl_field_06(stmt.getString(37));
			entidadeNova.setFl_field_07(stmt.getString(38));
			entidadeNova.setFl_field_08(stmt.getString(39));
			entidadeNova.setFl_field_09(stmt.getString(40));
			entidadeNova.setFl_field_10(stmt.getString(41));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}
	
	/**
	 * Binds the same 41 values as executePrU, old block first and new block second, but only
	 * position 1 is an output. Neither entity is modified, and the result is the procedure's error
	 * text, or null when a_APoU_LY_INDICE_ALUNO does not exist.
	 */
	@Override
	protected String executePoU(Ly_indice_aluno entidadeNova, Ly_indice_aluno entidadeVelha) {
		if (!existeEP("a_APoU_LY_INDICE_ALUNO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_INDICE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getIndice());
			stmt.setString(4, entidadeVelha.getValor());
			stmt.setBigDecimal(5, entidadeVelha.getClassificacao() != null ? new BigDecimal(entidadeVelha.getClassificacao()) : null);
			stmt.setString(6, entidadeVelha.getCurso());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setTimestamp(8, entidadeVelha.getDt_divulg() != null ? new java.sql.Timestamp(entidadeVelha.getDt_divulg().getTime()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(11, entidadeVelha.getUnidade_fis());
			stmt.setString(12, entidadeVelha.getFl_field_01());
			stmt.setString(13, entidadeVelha.getFl_field_02());
			stmt.setString(14, entidadeVelha.getFl_field_03());
			stmt.setString(15, entidadeVelha.getFl_field_04());
			stmt.setString(16, entidadeVelha.getFl_field_05());
			stmt.setString(17, entidadeVelha.getFl_field_06());
			stmt.setString(18, entidadeVelha.getFl_field_07());
			stmt.setString(19, entidadeVelha.getFl_field_08());
			stmt.setString(20, entidadeVelha.getFl_field_09());
			stmt.setString(21, entidadeVelha.getFl_field_10());
			stmt.setString(22, entidadeNova.getAluno());
			stmt.setString(23, entidadeNova.getIndice());
			stmt.setString(24, entidadeNova.getValor());
			stmt.setBigDecimal(25, entidadeNova.getClassificacao() != null ? new BigDecimal(entidadeNova.getClassificacao()) : null);
			stmt.setString(26, entidadeNova.getCurso());
			stmt.setString(27, entidadeNova.getDescricao());
			stmt.setTimestamp(28, entidadeNova.getDt_divulg() != null ? new java.sql.Timestamp(entidadeNova.getDt_divulg().getTime()) : null);
			stmt.setBigDecimal(29, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(30, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(31, entidadeNova.getUnidade_fis());
			stmt.setString(32, entidadeNova.getFl_field_01());
			stmt.setString(33, entidadeNova.getFl_field_02());
			stmt.setString(34, entidadeNova.getFl_field_03());
			stmt.setString(35, entidadeNova.getFl_field_04());
			stmt.setString(36, entidadeNova.getFl_field_05());
			stmt.setString(37, entidadeNova.getFl_field_06());
			stmt.setString(38, entidadeNova.getFl_field_07());
			stmt.setString(39, entidadeNova.getFl_field_08());
			stmt.setString(40, entidadeNova.getFl_field_09());
			stmt.setString(41, entidadeNova.getFl_field_10());

			// Without output registration for positions 22 to 41, any values the procedure changes
			// in the new block are not read back.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
				
			//Retorno
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			// Error handling matches the other execute methods: any SQLException is rethrown as
			// TechneApplicationException with its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}
	
	/**
	 * Same shape as executePrI, applied to the entity being removed. It uses 21 in-out parameters,
	 * with position 1 for the error text and positions 2 to 21 for the columns, and copies every
	 * position back into entidade after execution. Callers holding that object then see the values
	 * the procedure returned.
	 */
	@Override
	protected String executePrD(Ly_indice_aluno entidade) {
		if (!existeEP("a_APrD_LY_INDICE_ALUNO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_INDICE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getIndice());
			stmt.setString(4, entidade.getValor());
			stmt.setBigDecimal(5, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getDescricao());
			stmt.setTimestamp(8, entidade.getDt_divulg() != null ? new java.sql.Timestamp(entidade.getDt_divulg().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(10, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(11, entidade.getUnidade_fis());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			// All 21 positions are registered, which is what lets the read-back below work; an
			// unregistered position would throw SQLException when read.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);

			stmt.execute();
				
			//Retorno
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setIndice(stmt.getString(3));
			entidade.setValor(stmt.getString(4));
			// A NULL in positions 5, 9 or 10 comes back as null here too.
			entidade.setClassificacao(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setCurso(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
			// A NULL returned for DT_DIVULG clears the date in entidade.
			entidade.setDt_divulg(stmt.getTimestamp(8));
			entidade.setAno(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setPeriodo(stmt.getObject(10) == null ? null : stmt.getByte(10));
			entidade.setUnidade_fis(stmt.getString(11));
			entidade.setFl_field_01(stmt.getString(12));
			entidade.setFl_field_02(stmt.getString(13));
			entidade.setFl_field_03(stmt.getString(14));
			entidade.setFl_field_04(stmt.getString(15));
			entidade.setFl_field_05(stmt.getString(16));
			entidade.setFl_field_06(stmt.getString(17));
			entidade.setFl_field_07(stmt.getString(18));
			entidade.setFl_field_08(stmt.getString(19));
			entidade.setFl_field_09(stmt.getString(20));
			entidade.setFl_field_10(stmt.getString(21));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}
	
	/**
	 * Sends the removed entity's 21 values with only position 1 registered, so entidade is not
	 * modified. It returns the procedure's error text, or null when a_APoD_LY_INDICE_ALUNO does
	 * not exist.
	 */
	@Override
	protected String executePoD(Ly_indice_aluno entidade) {
		if (!existeEP("a_APoD_LY_INDICE_ALUNO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_INDICE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getIndice());
			stmt.setString(4, entidade.getValor());
			stmt.setBigDecimal(5, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getDescricao());
			stmt.setTimestamp(8, entidade.getDt_divulg() != null ? new java.sql.Timestamp(entidade.getDt_divulg().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(10, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(11, entidade.getUnidade_fis());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);

			// Execution errors surface as SQLException and are rethrown below as
			// TechneApplicationException; a normal run leaves any message the procedure wants to
			// report in position 1.
			stmt.execute();
				
			//Retorno
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		// The caller receives the position-1 text unchanged; null here can mean either that the
		// procedure is absent or that it left position 1 empty.
		return erro;
	}
}
