/*
 * Validates and persists rows of the LY_CURRICULO_UNIDADE_FISICA table on top of the generic
 * ServicoDAO base, which supplies the repository, the existeEP lookup and the overall operation
 * flow. Column metadata, presence and size checks, primary-key existence checks and three
 * foreign-key lookups all raise LyceumException with text resolved through getErrorMessage, which
 * prefers a MensagemLyceum translation and falls back to built-in Portuguese messages. For insert,
 * update and delete there is a before hook and an after hook that call an optional stored
 * procedure named after the table, when existeEP reports it. The before hooks read every column
 * back from the procedure and overwrite the entity, so a procedure can rewrite the data about to
 * be written, while the after hooks only return an error string. The hooks take their connection
 * from the repository and close just their own statements.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_curriculo_unidade_fisica;

/**
 * Left abstract, so concrete services extend it; the generic parameter ties the validations and
 * stored-procedure hooks below to Ly_curriculo_unidade_fisica entities.
 */
public abstract class ServicoCurriculoUnidadeFisicaDAOBase extends ServicoDAO<Ly_curriculo_unidade_fisica> {
	
	/**
	 * The table name is a literal here, and the stored procedure names further down embed the same
	 * name as separate literals, so a rename has to touch both places.
	 */
	public String getTabela() {
		return "LY_CURRICULO_UNIDADE_FISICA";
	}

	/**
	 * Builds a fresh list of column descriptors on every call, one DataMap per column with the
	 * keys nomeColuna, tipoColuna and tamanhoColuna, in table order: the four code columns, CHAVE,
	 * TURMA_ASSOCIADA, the two dates, CARGA_HOR, CURSO_VINCULADO and FL_FIELD_01 to FL_FIELD_10,
	 * twenty entries in all. The sizes match the limits enforced in validarTamanhoCampos: 20 for
	 * codes, 9 for CHAVE, 10 for CARGA_HOR and 2000 for the free text fields.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// The variable is reassigned to a new DataMap before each column, so no two entries share
		// a map; reusing one map would leave every entry showing the last column's values.
		DataMap map = null;
		
		map = new DataMap();
		map.put("nomeColuna", "CURSO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", 20);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "TURNO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", 20);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "CURRICULO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", 20);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FACULDADE");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", 20);
		listaColunas.add(map);
		
		// CHAVE is the lone numeric column; its size of 9 is compared in validarTamanhoCampos with
		// the length of the number's decimal text, not with a byte width.
		map = new DataMap();
		map.put("nomeColuna", "CHAVE");
		map.put("tipoColuna", "numeric");
		map.put("tamanhoColuna", 9);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "TURMA_ASSOCIADA");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", 20);
		listaColunas.add(map);
		
		// The two date columns carry size 23, but validarTamanhoCampos applies no check to
		// DATA_INI or DATA_FIM, so this size is metadata only.
		map = new DataMap();
		map.put("nomeColuna", "DATA_INI");
		map.put("tipoColuna", "T_DATA");
		map.put("tamanhoColuna", 23);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "DATA_FIM");
		map.put("tipoColuna", "T_DATA");
		map.put("tamanhoColuna", 23);
		listaColunas.add(map);
		
		// For CARGA_HOR the size 10 is a total digit count; validarTamanhoCampos compares it with
		// the BigDecimal precision after rounding to two decimal places.
		map = new DataMap();
		map.put("nomeColuna", "CARGA_HOR");
		map.put("tipoColuna", "T_DECIMAL_MEDIO");
		map.put("tamanhoColuna", 10);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "CURSO_VINCULADO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", 20);
		listaColunas.add(map);
		
		// FL_FIELD_01 to FL_FIELD_10 share the same 2000-character type and limit; they are
		// optional and are passed to the stored procedures as plain strings.
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_01");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_02");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_03");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_04");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_05");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_06");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_07");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_08");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_09");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		map = new DataMap();
		map.put("nomeColuna", "FL_FIELD_10");
		map.put("tipoColuna", "T_ALFAEXTRALARGE");
		map.put("tamanhoColuna", 2000);
		listaColunas.add(map);
		
		// The caller receives a newly built mutable list, so changes made to it do not carry into
		// later calls.
		return listaColunas;
	}
		
	/**
	 * Maps a message key to user text. For a key listed here the text is looked up in
	 * MensagemLyceum; when the result differs from the key it is used, and when it comes back
	 * equal to the key it is taken as untranslated and the built-in Portuguese text is returned
	 * instead. A key not listed is returned unchanged, so a mistyped key shows up as the raw key
	 * inside the exception. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		// Campos obrigatórios
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.curso.nao.informado")) {
			// When a translation exists the lookup runs twice, once for the comparison and once
			// for the returned value; both calls take the same key.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Campo curso não informado.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo curso não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Campo turno não informado.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo turno não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.curriculo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Campo curriculo não informado.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo curriculo não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Campo faculdade não informado.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo faculdade não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Campo chave não informado.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo chave não permitido.";
		} else
		
		// Campos não obrigatórios
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.turma_associada.nao.permitido")) {
			// From here the keys concern optional fields, which only have size limits;
			// validarTamanhoCampos raises them after the required-field size checks.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo turma_associada não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.carga_hor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo carga_hor não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.precisao.campo.carga_hor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Precisão do campo carga_hor não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.curso_vinculado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo curso_vinculado não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_01 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_02 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_03 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_04 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_05 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_06 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_07 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_08 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_09 não permitido.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Tamanho do campo fl_field_10 não permitido.";
		} else
		
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.curriculounidadefisica.nao.cadastrado")) {
			// These two keys come from validarPrimaryKey: not-registered for a delete or update
			// whose row is missing, already-registered for an insert whose key is taken.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "CurriculoUnidadeFisica não cadastrado.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.curriculounidadefisica.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "CurriculoUnidadeFisica já cadastrado.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.curriculounidadefisica")) {
			// The insercao and alteracao keys below are built at runtime in the foreign-key checks
			// from the lowercased operation name, so these literals must stay in step with that
			// concatenation or the raw key is shown.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Inserção não permitida: não existe UnidadeFisica associado a CurriculoUnidadeFisica.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.curriculounidadefisica")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Alteração não permitida: não existe UnidadeFisica associado a CurriculoUnidadeFisica.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.curriculounidadefisica")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Inserção não permitida: não existe Curriculo associado a CurriculoUnidadeFisica.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.curriculounidadefisica")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Alteração não permitida: não existe Curriculo associado a CurriculoUnidadeFisica.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.curriculounidadefisica")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Inserção não permitida: não existe Curso associado a CurriculoUnidadeFisica.";
		} else
		if (chave.equals("lyceum.ly_curriculo_unidade_fisica.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.curriculounidadefisica")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else 
				return "Alteração não permitida: não existe Curso associado a CurriculoUnidadeFisica.";
		} else
		return chave;	
	}
	
	/**
	 * Rejects an entity whose required fields Validacoes.ehNullOuVazio reports as missing, checked
	 * in the fixed order curso, turno, curriculo, faculdade, chave. It throws on the first missing
	 * field, so a single call reports one problem even when several fields are absent.
	 */
	protected void validarNull(Ly_curriculo_unidade_fisica entidade, boolean validaIdentity) {
		// The foreign-key checks skip their lookups when curso, turno, curriculo or faculdade is
		// null, so this check is what makes those references mandatory.
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.curriculo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.faculdade.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.campo.chave.nao.informado"));
		}
		
	}
			
	/**
	 * Checks sizes only for values that are present; a null passes here and, for the required
	 * fields, is left to validarNull. Like validarNull it stops at the first failing field, with
	 * required fields examined before optional ones.
	 */
	protected void validarTamanhoCampos(Ly_curriculo_unidade_fisica entidade) {
		
		// String length counts UTF-16 chars, so a 20-character curso passes and a 21-character one
		// throws.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		// The limit applies to the decimal text of the number: 123456789 has 9 characters and
		// passes, 1234567890 has 10 and throws. A minus sign counts toward the length, so
		// -12345678 already uses all 9.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 9) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		
		/*
		*Campos não obrigatórios
		*/
		if (entidade.getTurma_associada() != null && entidade.getTurma_associada().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.turma_associada.nao.permitido"));
		}
		// CARGA_HOR is the only decimal field, so its size is measured in significant digits
		// rather than characters; BigDecimal is immutable, so the rounding below changes only this
		// local copy and the entity keeps its own value.
		BigDecimal number = entidade.getCarga_hor();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounds to two places, then drops the trailing zeros that setScale may add so padding
			// does not count toward precision. Example: 1234567890.1 becomes 1234567890.10, then
			// 1234567890.1 with precision 11, which throws; 12345678.125 rounds to 12345678.13
			// with precision 10 and passes.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.carga_hor.nao.permitido"));
			} 
		}
		if (entidade.getCurso_vinculado() != null && entidade.getCurso_vinculado().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.curso_vinculado.nao.permitido"));
		}
		// The ten free-text fields repeat the same 2000-character check in numeric order, so the
		// first oversized field by number is the one reported.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		
	}	

	/**
	 * Chooses which entity state to validate from the operation: insert checks the new row, delete
	 * checks the old row, update checks the new row and then the old one, and any other operation
	 * value skips both checks. Inside each branch presence is checked before size, so a missing
	 * required field is reported ahead of an oversized one.
	 */
	@Override
	protected void validarCampos(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On delete only the stored row being removed is validated; the new entity is not read
			// at all here.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);			
			validarTamanhoCampos(entidadeNova);			
			// The old state is validated after the new one, so when both are faulty the message
			// describes the problem in the new data.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Checks key existence in the stored table through the repository. Delete fails when the old
	 * key is null or absent; update fails only when a non-null new key is absent, so a null new
	 * key passes; insert fails only when a non-null new key already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so on delete existePK is never called with a null key.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curriculo_unidade_fisica.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.curriculounidadefisica.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Update checks the new key rather than the old one; when an update keeps the key
			// unchanged this confirms that the row being changed exists.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_unidade_fisica.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.curriculounidadefisica.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert a null key is not looked up at all, and a non-null key must not match any
			// stored row.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_unidade_fisica.class)) {				
				throw new LyceumException(this.getErrorMessage("lyceum.ly_curriculo_unidade_fisica.cadastro.curriculounidadefisica.ja.cadastrado"));
			}
		}
	}

	/**
	 * On insert and update, checks that a non-null faculdade exists as UNIDADE_FIS in
	 * LY_UNIDADE_FISICA. An update that keeps faculdade equal to the old value skips the query, so
	 * a row can still be edited even if its unit no longer exists, as long as that field is
	 * untouched. Delete runs no query.
	 */
	protected void validarForeignKeyFkLyCurriCurrUnidLyFaculd(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFaculdade() == null)
				return;
			// equals is called on the new value, which is known to be non-null here, so a null old
			// faculdade simply counts as a change and triggers the lookup.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) 
				return;
			
			// The value is bound through the named placeholder :faculdade, and existeRegistroSql
			// receives a map keyed by that name, so the placeholder and the map key must match
			// exactly.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE ");
			query.append(" LY_UNIDADE_FISICA.UNIDADE_FIS = :faculdade ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			
			// The message key is assembled from the lowercased operation name; when that name is
			// insercao or alteracao it matches an entry in getErrorMessage, and any other text
			// falls through to the raw key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(
						"lyceum.ly_curriculo_unidade_fisica.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.unidadefisica.associado.a.curriculounidadefisica"));
			}
		}
	}
	/**
	 * Composite check: the curriculo, turno and curso values must exist together in one
	 * LY_CURRICULO row. If any of the three is null the check is skipped; on update it is skipped
	 * only when all three equal the old values, so changing any single part triggers a lookup of
	 * the whole triple.
	 */
	protected void validarForeignKeyFkLyCurriRelationLyCurri(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null)
				return;
			// Example: old values C1, NOITE, ADM and new values C1, MANHA, ADM differ in turno, so
			// the query runs with all three new values.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())
					&& entidadeNova.getTurno().equals(entidadeVelha.getTurno())
					&& entidadeNova.getCurso().equals(entidadeVelha.getCurso())) 
				return;
			
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ");
			query.append(" LY_CURRICULO.CURRICULO = :curriculo ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.CURSO = :curso ");
			
			// All three placeholders are bound from the new entity; the old values only decide
			// whether the query runs.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(
						"lyceum.ly_curriculo_unidade_fisica.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.curriculo.associado.a.curriculounidadefisica"));
			}
		}
	}
	/**
	 * Checks the optional curso_vinculado against LY_CURSO.CURSO. Unlike the required codes it may
	 * be null, in which case the check is skipped; on update an unchanged value also skips it.
	 */
	protected void validarForeignKeyFkLyCurrUniFisLyCurso(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso_vinculado() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso_vinculado().equals(entidadeVelha.getCurso_vinculado())) 
				return;
			
			// The table column is CURSO, but the placeholder is named curso_vinculado, and that
			// name is the key the params map has to use.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CURSO WHERE ");
			query.append(" LY_CURSO.CURSO = :curso_vinculado ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso_vinculado", entidadeNova.getCurso_vinculado());
			
			// A failure here uses the keys that name Curso, distinct from the keys used for the
			// curriculum triple above.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(
						"lyceum.ly_curriculo_unidade_fisica.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.curso.associado.a.curriculounidadefisica"));
			}
		}
	}
	
	/**
	 * Runs the three lookups in a fixed order: physical unit, then curriculum triple, then linked
	 * course. The first missing reference throws and the later checks do not run; for delete none
	 * of them queries anything.
	 */
	@Override
	protected void validarForeignKey(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) {				
		validarForeignKeyFkLyCurriCurrUnidLyFaculd(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCurriRelationLyCurri(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCurrUniFisLyCurso(entidadeVelha, entidadeNova, operacao);
	}

	/**
	Procedimento Armazenado para before insert
	**/
	@Override
	protected String executePrI(Ly_curriculo_unidade_fisica entidade) {
		// Returns null without touching the database when existeEP reports no such procedure, so
		// an absent procedure is not treated as an error.
		if(!existeEP("a_APrI_LY_CURRICULO_UNIDADE_FISICA"))
			return null;
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 21 placeholders: one for the error text plus the 20 columns in the order of
		// getDefinicaoColunas. Adding a column means changing the placeholder count, the setters,
		// the OUT registrations and the read-back together.
		try (CallableStatement stmt = conn.prepareCall("{call "+"a_APrI_LY_CURRICULO_UNIDADE_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"+"}")) {
			// Slot 1 is sent as null and registered below as an OUT VARCHAR; the procedure writes
			// its error text there.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getFaculdade());
			// CHAVE is passed as a BigDecimal built from its long value, matching the NUMERIC type
			// registered for slot 6; a null key becomes SQL NULL.
			stmt.setBigDecimal(6, ((entidade.getChave()!=null)?new BigDecimal(entidade.getChave().longValue()):null));
			stmt.setString(7, entidade.getTurma_associada());
			// Dates are sent as java.sql.Timestamp built from the same millisecond value. A null
			// date is sent as SQL NULL.
			stmt.setTimestamp(8, ((entidade.getData_ini()!=null)?new java.sql.Timestamp(entidade.getData_ini().getTime()):null));
			stmt.setTimestamp(9, ((entidade.getData_fim()!=null)?new java.sql.Timestamp(entidade.getData_fim().getTime()):null));
			// CARGA_HOR is sent unchanged, without the two-place rounding that the size check
			// applies to its local copy.
			stmt.setBigDecimal(10, entidade.getCarga_hor());
			stmt.setString(11, entidade.getCurso_vinculado());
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
			// Registering slots 2 to 21 as OUT after setting them makes them INOUT parameters, so
			// the procedure can hand back changed column values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			// The registered SQL types mirror the setters: NUMERIC for CHAVE, TIMESTAMP for the
			// two dates, DECIMAL for CARGA_HOR and VARCHAR for the rest.
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.DECIMAL);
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
			// The error slot is read as the procedure left it and is not inspected here; the
			// caller receives it unchanged, possibly null.
			erro = stmt.getString(1);
			// Every column is copied back from the procedure into the entity, so a value the
			// procedure changes, or sets to NULL, replaces what the caller set before the insert.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setFaculdade(stmt.getString(5));
			// getLong returns 0 when the procedure hands back SQL NULL, so in that case CHAVE
			// comes back as 0 rather than null.
			entidade.setChave(stmt.getLong(6));
			entidade.setTurma_associada(stmt.getString(7));
			// The dates come back as java.sql.Timestamp values and are handed directly to the
			// entity's date setters.
			entidade.setData_ini(stmt.getTimestamp(8));
			entidade.setData_fim(stmt.getTimestamp(9));
			entidade.setCarga_hor(stmt.getBigDecimal(10));
			entidade.setCurso_vinculado(stmt.getString(11));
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
			
			// The entity is updated before returning, so the caller sees the procedure's values
			// together with the error text, even when that text is not empty.
			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the driver's message; the original exception and its code are not
			// passed along.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	Procedimento Armazenado para after insert
	**/
	@Override
	protected String executePoI(Ly_curriculo_unidade_fisica entidade) {
		// After-insert hook: sends the inserted row's 20 columns as inputs and reads back only the
		// error slot, so the procedure cannot change the entity at this stage.
		if(!existeEP("a_APoI_LY_CURRICULO_UNIDADE_FISICA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+"a_APoI_LY_CURRICULO_UNIDADE_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"+"}")) {
			// Slot 1 is the only OUT parameter in this call; the column slots that follow are
			// plain inputs.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getFaculdade());
			stmt.setBigDecimal(6, ((entidade.getChave()!=null)?new BigDecimal(entidade.getChave().longValue()):null));
			stmt.setString(7, entidade.getTurma_associada());
			stmt.setTimestamp(8, ((entidade.getData_ini()!=null)?new java.sql.Timestamp(entidade.getData_ini().getTime()):null));
			stmt.setTimestamp(9, ((entidade.getData_fim()!=null)?new java.sql.Timestamp(entidade.getData_fim().getTime()):null));
			stmt.setBigDecimal(10, entidade.getCarga_hor());
			stmt.setString(11, entidade.getCurso_vinculado());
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
			stmt.execute();
			// Returns whatever the procedure left in slot 1, which may be null.
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	Procedimento Armazenado para before update
	**/
	@Override
	protected String executePrU(Ly_curriculo_unidade_fisica entidadeNova, Ly_curriculo_unidade_fisica entidadeVelha) {
		// Before-update hook with 41 slots: the error text, then the 20 old column values in slots
		// 2 to 21, then the 20 new values in slots 22 to 41, each block in getDefinicaoColunas
		// order. The Java parameters list the new entity first, the reverse of the slot order.
		if(!existeEP("a_APrU_LY_CURRICULO_UNIDADE_FISICA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Placeholder count is 1 + 20 + 20 = 41, one for each setter below.
		try (CallableStatement stmt = conn.prepareCall("{call "+"a_APrU_LY_CURRICULO_UNIDADE_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"+"}")) {
			stmt.setString(1, null);
			// Old values are plain inputs that give the procedure the stored row for comparison;
			// they are never read back.
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(6, ((entidadeVelha.getChave()!=null)?new BigDecimal(entidadeVelha.getChave().longValue()):null));
			stmt.setString(7, entidadeVelha.getTurma_associada());
			stmt.setTimestamp(8, ((entidadeVelha.getData_ini()!=null)?new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()):null));
			stmt.setTimestamp(9, ((entidadeVelha.getData_fim()!=null)?new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()):null));
			stmt.setBigDecimal(10, entidadeVelha.getCarga_hor());
			stmt.setString(11, entidadeVelha.getCurso_vinculado());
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
			stmt.setString(22, entidadeNova.getCurso());
			stmt.setString(23, entidadeNova.getTurno());
			stmt.setString(24, entidadeNova.getCurriculo());
			stmt.setString(25, entidadeNova.getFaculdade());
			// The new key goes through the same conversion as the old one: its long value becomes
			// a BigDecimal, and null becomes SQL NULL.
			stmt.setBigDecimal(26, ((entidadeNova.getChave()!=null)?new BigDecimal(entidadeNova.getChave().longValue()):null));
			stmt.setString(27, entidadeNova.getTurma_associada());
			stmt.setTimestamp(28, ((entidadeNova.getData_ini()!=null)?new java.sql.Timestamp(entidadeNova.getData_ini().getTime()):null));
			stmt.setTimestamp(29, ((entidadeNova.getData_fim()!=null)?new java.sql.Timestamp(entidadeNova.getData_fim().getTime()):null));
			stmt.setBigDecimal(30, entidadeNova.getCarga_hor());
			stmt.setString(31, entidadeNova.getCurso_vinculado());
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
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the error slot and the new-value block 22 to 41 are registered as OUT, so the
			// procedure can rewrite the new row but not the old one.
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.NUMERIC);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.TIMESTAMP);
			stmt.registerOutParameter(29, Types.TIMESTAMP);
			stmt.registerOutParameter(30, Types.DECIMAL);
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
			erro = stmt.getString(1);
			// After execution the new entity is overwritten from slots 22 to 41, while the old
			// entity keeps the values it was passed with.
			entidadeNova.setCurso(stmt.getString(22));
			entidadeNova.setTurno(stmt.getString(23));
			entidadeNova.setCurriculo(stmt.getString(24));
			entidadeNova.setFaculdade(stmt.getString(25));
			// As in the insert hook, an SQL NULL returned for CHAVE is read by getLong as 0.
			entidadeNova.setChave(stmt.getLong(26));
			entidadeNova.setTurma_associada(stmt.getString(27));
			entidadeNova.setData_ini(stmt.getTimestamp(28));
			entidadeNova.setData_fim(stmt.getTimestamp(29));
			entidadeNova.setCarga_hor(stmt.getBigDecimal(30));
			entidadeNova.setCurso_vinculado(stmt.getString(31));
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
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	Procedimento Armazenado para after update
	**/
	@Override
	protected String executePoU(Ly_curriculo_unidade_fisica entidadeNova, Ly_curriculo_unidade_fisica entidadeVelha) {
		// After-update hook: same 41-slot layout as the before-update call, old values then new
		// ones, but only the error slot is an output, so neither entity is changed.
		if(!existeEP("a_APoU_LY_CURRICULO_UNIDADE_FISICA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+"a_APoU_LY_CURRICULO_UNIDADE_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"+"}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(6, ((entidadeVelha.getChave()!=null)?new BigDecimal(entidadeVelha.getChave().longValue()):null));
			stmt.setString(7, entidadeVelha.getTurma_associada());
			stmt.setTimestamp(8, ((entidadeVelha.getData_ini()!=null)?new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()):null));
			stmt.setTimestamp(9, ((entidadeVelha.getData_fim()!=null)?new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()):null));
			stmt.setBigDecimal(10, entidadeVelha.getCarga_hor());
			stmt.setString(11, entidadeVelha.getCurso_vinculado());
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
			// New values start at slot 22, right after the 20 old ones, keeping the same column
			// order as in the before-update call.
			stmt.setString(22, entidadeNova.getCurso());
			stmt.setString(23, entidadeNova.getTurno());
			stmt.setString(24, entidadeNova.getCurriculo());
			stmt.setString(25, entidadeNova.getFaculdade());
			stmt.setBigDecimal(26, ((entidadeNova.getChave()!=null)?new BigDecimal(entidadeNova.getChave().longValue()):null));
			stmt.setString(27, entidadeNova.getTurma_associada());
			stmt.setTimestamp(28, ((entidadeNova.getData_ini()!=null)?new java.sql.Timestamp(entidadeNova.getData_ini().getTime()):null));
			stmt.setTimestamp(29, ((entidadeNova.getData_fim()!=null)?new java.sql.Timestamp(entidadeNova.getData_fim().getTime()):null));
			stmt.setBigDecimal(30, entidadeNova.getCarga_hor());
			stmt.setString(31, entidadeNova.getCurso_vinculado());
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
			// No column slot is read back here; the procedure can only report an error text.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	Procedimento Armazenado para before delete
	**/
	@Override
	protected String executePrD(Ly_curriculo_unidade_fisica entidade) {
		// Before-delete hook: same 21-slot layout and INOUT handling as the before-insert call,
		// applied to the row being deleted, whose entity receives the values the procedure
		// returns.
		if(!existeEP("a_APrD_LY_CURRICULO_UNIDADE_FISICA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+"a_APrD_LY_CURRICULO_UNIDADE_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"+"}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getFaculdade());
			stmt.setBigDecimal(6, ((entidade.getChave()!=null)?new BigDecimal(entidade.getChave().longValue()):null));
			stmt.setString(7, entidade.getTurma_associada());
			stmt.setTimestamp(8, ((entidade.getData_ini()!=null)?new java.sql.Timestamp(entidade.getData_ini().getTime()):null));
			stmt.setTimestamp(9, ((entidade.getData_fim()!=null)?new java.sql.Timestamp(entidade.getData_fim().getTime()):null));
			stmt.setBigDecimal(10, entidade.getCarga_hor());
			stmt.setString(11, entidade.getCurso_vinculado());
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
			// Registering slots 2 to 21 lets the procedure hand back a changed row; the delete
			// itself is not performed in this method.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.DECIMAL);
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
			erro = stmt.getString(1);
			// Copies back in the same order as the insert hook, with slot n+1 holding column n of
			// getDefinicaoColunas, so slot 2 is CURSO and slot 21 is FL_FIELD_10.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setFaculdade(stmt.getString(5));
			entidade.setChave(stmt.getLong(6));
			entidade.setTurma_associada(stmt.getString(7));
			entidade.setData_ini(stmt.getTimestamp(8));
			entidade.setData_fim(stmt.getTimestamp(9));
			entidade.setCarga_hor(stmt.getBigDecimal(10));
			entidade.setCurso_vinculado(stmt.getString(11));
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
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	Procedimento Armazenado para after delete
	**/
	@Override
	protected String executePoD(Ly_curriculo_unidade_fisica entidade) {
		// After-delete hook: sends the removed row's columns as inputs and returns only the error
		// text from slot 1.
		if(!existeEP("a_APoD_LY_CURRICULO_UNIDADE_FISICA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call "+"a_APoD_LY_CURRICULO_UNIDADE_FISICA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"+"}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getFaculdade());
			stmt.setBigDecimal(6, ((entidade.getChave()!=null)?new BigDecimal(entidade.getChave().longValue()):null));
			stmt.setString(7, entidade.getTurma_associada());
			stmt.setTimestamp(8, ((entidade.getData_ini()!=null)?new java.sql.Timestamp(entidade.getData_ini().getTime()):null));
			stmt.setTimestamp(9, ((entidade.getData_fim()!=null)?new java.sql.Timestamp(entidade.getData_fim().getTime()):null));
			stmt.setBigDecimal(10, entidade.getCarga_hor());
			stmt.setString(11, entidade.getCurso_vinculado());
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
			// Slot 1 is the sole output in this call, so the entity passed in is left untouched.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Same translation as in the other hooks: the SQL error becomes a
			// TechneApplicationException with the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
			
}
