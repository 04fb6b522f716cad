/*
 * Enforces the rules for LY_DOCENTE_AUTOR rows. Each row links a num_func to a disciplina and
 * carries a percentual plus ten free-text fields. validarCampos runs the required-field checks and
 * then the size checks on whichever entity the operation touches. validarPrimaryKey and
 * validarForeignKey check existence through the repository. getErrorMessage turns each rule's key
 * into text, taking the MensagemLyceum entry when there is one and otherwise a built-in Portuguese
 * message. The six execute methods each call an optional stored procedure, pass every column and
 * return the procedure's error text; the PrI, PrU and PrD variants also copy the procedure's
 * output values back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_docente_autor;

/**
 * Aplica a regra de negócio referente à entidade Docente autor
 *
 */
@SuppressWarnings("unused")
public abstract class ServicoDocenteAutorDAOBase  extends ServicoDAO<Ly_docente_autor> {

	/**
	 * The stored procedures called by the execute methods below end with this same table name.
	 */
	public String getTabela() {
		return "LY_DOCENTE_AUTOR";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column in a fixed order: num_func,
	 * disciplina, percentual, then fl_field_01 to fl_field_10. The stored procedures receive the
	 * columns in this same order. Each entry holds nomeColuna, tipoColuna and tamanhoColuna, and
	 * the sizes are the limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		// validarTamanhoCampos applies this bound of 15 to the length of num_func's text form.
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);

		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		// disciplina is limited to 20 characters, the same limit checked in validarTamanhoCampos.
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		DataMap percentual = new DataMap();
		percentual.put("nomeColuna", "PERCENTUAL");
		percentual.put("tipoColuna", "T_DECIMAL_MEDIO");
		// validarTamanhoCampos compares this 10 with BigDecimal precision, which counts
		// significant digits rather than string length.
		percentual.put("tamanhoColuna", 10);
		listaColunas.add(percentual);

		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		// All ten free-text fields repeat this shape: type T_ALFAEXTRALARGE and size 2000, the
		// limit used for each of them in validarTamanhoCampos.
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
	 * Maps a message key to display text. Only the keys listed below are recognised; any other key
	 * is returned unchanged as the message. That includes a foreign-key key built from an
	 * operation whose lower-cased text is neither insercao nor alteracao. chave must not be null,
	 * because the first comparison calls chave.equals on it.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_docente_autor.cadastro.campo.num_func.nao.informado")){
			// The code treats a MensagemLyceum.get result equal to the key as meaning no text is
			// configured, and then falls back to the hard-coded Portuguese message. A configured
			// text therefore always wins over the built-in one. Every branch below repeats this
			// same two-step lookup.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo num_func n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.num_func.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_func n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.campo.disciplina.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.campo.percentual.nao.informado")){
			// Key raised by validarNull when percentual is absent.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo percentual n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.percentual.nao.permitido")){
			// Key raised by validarTamanhoCampos when percentual has more than 10 significant
			// digits after rounding.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo percentual n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.precisao.campo.percentual.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precis\u00e3o do campo percentual n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			// The ten fl_field keys that follow are raised by validarTamanhoCampos, one for each
			// free-text field longer than 2000 characters.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_06 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_07 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_08 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_09 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_10 n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.docenteautor.nao.cadastrado")){
			// Raised by validarPrimaryKey for a removal, or an alteration, whose key is not found
			// by the repository.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "DocenteAutor n\u00e3o cadastrado.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.docenteautor.ja.cadastrado")){
			// Raised by validarPrimaryKey when the key of an entity being inserted already exists.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "DocenteAutor j\u00e1 cadastrado.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.docenteautor")){
			// The four keys from here on are the ones the foreign-key checks build by placing the
			// lower-cased operation text between "cadastro." and ".nao.permitida". They match a
			// branch only when that text is insercao or alteracao.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Disciplina associado a DocenteAutor.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.docenteautor")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Disciplina associado a DocenteAutor.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docenteautor")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Docente associado a DocenteAutor.";
		} else if (chave.equals("lyceum.ly_docente_autor.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docenteautor")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Docente associado a DocenteAutor.";
		}

		// For an unrecognised key the key itself becomes the message, so the LyceumException still
		// carries an identifiable text.
		return chave;
	}

    /**
     * Valida o campo null.
     */
    protected void validarNull(Ly_docente_autor entidade, boolean validaIdentity){

        // The checks run in this order and stop at the first missing value. For example, an entity
        // lacking both num_func and disciplina reports only num_func. Validacoes.ehNullOuVazio
        // decides what counts as missing.
        if(Validacoes.ehNullOuVazio(entidade.getNum_func())){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.campo.num_func.nao.informado"));
		}
        if(Validacoes.ehNullOuVazio(entidade.getDisciplina())){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.campo.disciplina.nao.informado"));
		}
        // percentual is the third and last required value; the ten free-text fields are not
        // checked here and may be null.
        if(Validacoes.ehNullOuVazio(entidade.getPercentual())){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.campo.percentual.nao.informado"));
		}
    }
    
	/**
	 * Valida o tamanho dos campos.
	 */
    protected void validarTamanhoCampos(Ly_docente_autor entidade){

        //validação do campo num_func//
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			// num_func is measured by the length of its toString form, so a 15-digit value passes
			// and a 16-digit one such as 1234567890123456 fails. A null num_func skips this check
			// and is left to validarNull.
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.num_func.nao.permitido"));
		}

        //validação do campo disciplina//
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			// disciplina may have up to 20 characters; a null value skips this check.
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

        //validação do campo percentual//
		BigDecimal number = entidade.getPercentual();
		// An absent percentual skips the check, so this method does not fail on a value that
		// validarNull would reject.
		if (!Validacoes.ehNullOuVazio(number)) {
			// The value is first rounded to two decimals and then has its trailing zeros dropped,
			// so only the digits that remain are counted. For example, 1234567890.104 becomes
			// 1234567890.1, with precision 11, and fails. 100 becomes 1E+2, with precision 1, and
			// passes.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// Any value with at most eight integer digits fits once it is cut to two decimals; for
			// example, 99999999.99 has precision 10. Integers up to ten digits also pass, because
			// their zero decimals are stripped: 9999999999 has precision 10.
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.percentual.nao.permitido"));
			}
		}

        //validação do campo fl_field_01//
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			// Each free-text field allows up to 2000 characters. The fields are checked in numeric
			// order, so the first one that is too long decides the message.
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}

        //validação do campo fl_field_02//
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}

        //validação do campo fl_field_03//
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}

        //validação do campo fl_field_04//
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}

        //validação do campo fl_field_05//
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}

        //validação do campo fl_field_06//
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}

        //validação do campo fl_field_07//
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}

        //validação do campo fl_field_08//
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}

        //validação do campo fl_field_09//
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}

        //validação do campo fl_field_10//
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Valida todos os campos.
	 */
	@Override
	protected void validarCampos(Ly_docente_autor entidadeVelha, Ly_docente_autor entidadeNova, OperacaoDAO operacao) {
		// For each entity the required-field checks run before the size checks, so a missing value
		// is reported as missing instead of slipping past the size checks' null guards. Insertion
		// validates only the new entity and removal only the old one. Alteration validates the new
		// entity fully before the old one. Any other operation value passes with no checks.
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
	 * Valida a PrimaryKey.
	 */
	@Override
	protected void validarPrimaryKey(Ly_docente_autor entidadeVelha, Ly_docente_autor entidadeNova, OperacaoDAO operacao) {
        // A removal fails when the old entity has no key, or when the repository does not find its
        // key.
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK()==null) || (!this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_autor.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.docenteautor.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an alteration, a null key on the new entity is let through; only a non-null key
            // that is absent from the table is rejected.
            if ((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_autor.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.docenteautor.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An insertion is rejected only when the new entity has a key and that key already
            // exists. A null key is let through to the later steps.
            if ((entidadeNova.getPK() != null) && (this.getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_autor.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_autor.cadastro.docenteautor.ja.cadastrado"));
            }
        }
	}


	/**
	 * Valida a ForeignKey FkLyDocenteAutorLyDisciplina.
	 */
	protected void validarForeignKeyFkLyDocenteAutorLyDisciplina(Ly_docente_autor entidadeVelha, Ly_docente_autor entidadeNova, OperacaoDAO operacao){

        // Only insertions and alterations are checked; a removal returns without querying the
        // database.
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

            // A null disciplina is accepted here, because rejecting a missing value is
            // validarNull's job.
            if (entidadeNova.getDisciplina() == null) {
                return;
            }

            // An alteration that keeps the same disciplina skips the lookup. For an alteration,
            // entidadeVelha must be non-null, since its getter is called here.
            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))) {
                return;
            }

            // DISTINCT 1 only reports whether a matching LY_DISCIPLINA row exists. The value is
            // bound through the named parameter :disciplina from the params map, not concatenated
            // into the SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";

            Map<String,Object> params = new HashMap<String,Object>();
            params.put("disciplina",entidadeNova.getDisciplina());

            // The message key is built from the lower-cased operation text. getErrorMessage
            // recognises it for insercao and alteracao, and otherwise uses the key itself as the
            // message.
            if (!this.getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage(("lyceum.ly_docente_autor.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.disciplina.associado.a.docenteautor")));

        }
	}

	/**
	 * Valida a ForeignKey FkLyDocenteAutorLyDocente.
	 */
	protected void validarForeignKeyFkLyDocenteAutorLyDocente(Ly_docente_autor entidadeVelha, Ly_docente_autor entidadeNova, OperacaoDAO operacao){

        // Same pattern as the disciplina check, but against LY_DOCENTE by num_func.
        // validarForeignKey runs this check second, so a row with both references missing reports
        // the disciplina first.
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

            if (entidadeNova.getNum_func() == null) {
                return;
            }

            // As with disciplina, an alteration with an unchanged num_func needs no lookup, and
            // entidadeVelha must be non-null at this point.
            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))) {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";

            Map<String,Object> params = new HashMap<String,Object>();
            params.put("num_func",entidadeNova.getNum_func());

            // Fails when no LY_DOCENTE row has this num_func. The message key is assembled from
            // the operation text in the same way as for disciplina.
            if (!this.getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(getErrorMessage(("lyceum.ly_docente_autor.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.docenteautor")));

        }
	}


	/**
	 * Valida as ForeignKeys de DocenteAutor.
	 */
	@Override
	protected void validarForeignKey(Ly_docente_autor entidadeVelha, Ly_docente_autor entidadeNova, OperacaoDAO operacao) {
		
        // Valida se a chave FkLyDocenteAutorLyDisciplina existe.
		validarForeignKeyFkLyDocenteAutorLyDisciplina(entidadeVelha, entidadeNova, operacao);

        // Valida se a chave FkLyDocenteAutorLyDocente existe.
		validarForeignKeyFkLyDocenteAutorLyDocente(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Calls a_APrI_LY_DOCENTE_AUTOR only when existeEP reports that it exists, passing the
	 * entity's thirteen column values. After execution all thirteen are read back into the same
	 * entity, so the procedure can rewrite any of them. Returns the error text the procedure
	 * places in position 1, or null when the procedure is absent.
	 */
	@Override
	@SuppressWarnings("MagicConstant")
	protected String executePrI(Ly_docente_autor entidade){
		// Returning null here means no database call was made. This is distinct from whatever
		// text, possibly null, the procedure itself sets in position 1.
		if (!(this.existeEP("a_APrI_LY_DOCENTE_AUTOR")))
			return null;

		// The connection is obtained from the repository and is not closed by this method. Only
		// the statement is closed, by the try-with-resources.
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";
		// Fourteen placeholders: position 1 carries the error text, and positions 2 to 14 carry
		// the columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_AUTOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 starts as SQL NULL and is used only to receive the error text.
			stmt.setString(1,null);
			// num_func is bound as a BigDecimal, matching the NUMERIC type registered for position
			// 2; a null num_func is bound as SQL NULL.
			stmt.setBigDecimal(2,(entidade.getNum_func() != null)? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setBigDecimal(4,entidade.getPercentual());
			stmt.setString(5,entidade.getFl_field_01());
			stmt.setString(6,entidade.getFl_field_02());
			stmt.setString(7,entidade.getFl_field_03());
			stmt.setString(8,entidade.getFl_field_04());
			stmt.setString(9,entidade.getFl_field_05());
			stmt.setString(10,entidade.getFl_field_06());
			stmt.setString(11,entidade.getFl_field_07());
			stmt.setString(12,entidade.getFl_field_08());
			stmt.setString(13,entidade.getFl_field_09());
			stmt.setString(14,entidade.getFl_field_10());

			// Registering positions 2 to 14 as out parameters as well as inputs lets the procedure
			// return altered column values.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);
			// getLong returns 0 when the procedure leaves num_func as SQL NULL, so the entity then
			// holds 0 rather than null.
			entidade.setNum_func(stmt.getLong(2));
			entidade.setDisciplina(stmt.getString(3));
			// percentual and the text columns keep SQL NULL as Java null, because getBigDecimal
			// and getString return null for it.
			entidade.setPercentual(stmt.getBigDecimal(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));
			return erro;
		} catch (SQLException e) {
			// Both branches rethrow the driver's message as a TechneApplicationException. Any
			// SQLException therefore ends the call whatever its error code, and the statement is
			// still closed by the try-with-resources.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Calls a_APoI_LY_DOCENTE_AUTOR with the same fourteen-position layout as executePrI, but
	 * registers only position 1 as output. The entity is passed in and never modified. Returns the
	 * error text, or null when existeEP does not find the procedure.
	 */
	@Override
	@SuppressWarnings("MagicConstant")
	protected String executePoI( Ly_docente_autor entidade){
		if (!(this.existeEP("a_APoI_LY_DOCENTE_AUTOR")))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_AUTOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
			stmt.setBigDecimal(2,(entidade.getNum_func() != null)? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setBigDecimal(4,entidade.getPercentual());
			stmt.setString(5,entidade.getFl_field_01());
			stmt.setString(6,entidade.getFl_field_02());
			stmt.setString(7,entidade.getFl_field_03());
			stmt.setString(8,entidade.getFl_field_04());
			stmt.setString(9,entidade.getFl_field_05());
			stmt.setString(10,entidade.getFl_field_06());
			stmt.setString(11,entidade.getFl_field_07());
			stmt.setString(12,entidade.getFl_field_08());
			stmt.setString(13,entidade.getFl_field_09());
			stmt.setString(14,entidade.getFl_field_10());

			// Positions 2 to 14 stay input-only here, which is why nothing is read back after
			// execute.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);



			return erro;
		} catch (SQLException e) {
			// Same handling as in executePrI: every SQLException becomes a
			// TechneApplicationException with the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * The parameters come new entity first, then old. a_APrU_LY_DOCENTE_AUTOR gets 27 positions:
	 * the error text in 1, the old values in 2 to 14 as inputs only, and the new values in 15 to
	 * 27 as in/out. After execution, only entidadeNova receives what the procedure leaves in
	 * positions 15 to 27.
	 */
	@Override
	@SuppressWarnings("MagicConstant")
	protected String executePrU(Ly_docente_autor entidadeNova, Ly_docente_autor entidadeVelha){
		if (!(this.existeEP("a_APrU_LY_DOCENTE_AUTOR")))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";
		// Twenty-seven placeholders: one for the error text, then thirteen column values for each
		// of the two entities.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_AUTOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
			// Positions 2 to 14 carry the old entity's columns in getDefinicaoColunas order, with
			// num_func bound as a BigDecimal or SQL NULL.
			stmt.setBigDecimal(2,(entidadeVelha.getNum_func() != null)? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setBigDecimal(4,entidadeVelha.getPercentual());
			stmt.setString(5,entidadeVelha.getFl_field_01());
			stmt.setString(6,entidadeVelha.getFl_field_02());
			stmt.setString(7,entidadeVelha.getFl_field_03());
			stmt.setString(8,entidadeVelha.getFl_field_04());
			stmt.setString(9,entidadeVelha.getFl_field_05());
			stmt.setString(10,entidadeVelha.getFl_field_06());
			stmt.setString(11,entidadeVelha.getFl_field_07());
			stmt.setString(12,entidadeVelha.getFl_field_08());
			stmt.setString(13,entidadeVelha.getFl_field_09());
			stmt.setString(14,entidadeVelha.getFl_field_10());
			// Positions 15 to 27 repeat the same column order for the new entity.
			stmt.setBigDecimal(15,(entidadeNova.getNum_func() != null)? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(16,entidadeNova.getDisciplina());
			stmt.setBigDecimal(17,entidadeNova.getPercentual());
			stmt.setString(18,entidadeNova.getFl_field_01());
			stmt.setString(19,entidadeNova.getFl_field_02());
			stmt.setString(20,entidadeNova.getFl_field_03());
			stmt.setString(21,entidadeNova.getFl_field_04());
			stmt.setString(22,entidadeNova.getFl_field_05());
			stmt.setString(23,entidadeNova.getFl_field_06());
			stmt.setString(24,entidadeNova.getFl_field_07());
			stmt.setString(25,entidadeNova.getFl_field_08());
			stmt.setString(26,entidadeNova.getFl_field_09());
			stmt.setString(27,entidadeNova.getFl_field_10());

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			// Only the new-entity half is registered for output; positions 2 to 14 are never read
			// back, so entidadeVelha is left untouched.
			stmt.registerOutParameter(15,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);
			// As in executePrI, a num_func left as SQL NULL by the procedure is stored in
			// entidadeNova as 0.
			entidadeNova.setNum_func(stmt.getLong(15));
			entidadeNova.setDisciplina(stmt.getString(16));
			entidadeNova.setPercentual(stmt.getBigDecimal(17));
			entidadeNova.setFl_field_01(stmt.getString(18));
			entidadeNova.setFl_field_02(stmt.getString(19));
			entidadeNova.setFl_field_03(stmt.getString(20));
			entidadeNova.setFl_field_04(stmt.getString(21));
			entidadeNova.setFl_field_05(stmt.getString(22));
			entidadeNova.setFl_field_06(stmt.getString(23));
			entidadeNova.setFl_field_07(stmt.getString(24));
			entidadeNova.setFl_field_08(stmt.getString(25));
			entidadeNova.setFl_field_09(stmt.getString(26));
			entidadeNova.setFl_field_10(stmt.getString(27));
			return erro;
		} catch (SQLException e) {
			// Same handling as in executePrI: any SQLException becomes a
			// TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Same 27-position layout as executePrU, passing old values and then new ones to
	 * a_APoU_LY_DOCENTE_AUTOR. Only the error text in position 1 is read back, so neither entity
	 * changes. Returns null when existeEP does not find the procedure.
	 */
	@Override
	@SuppressWarnings("MagicConstant")
	protected String executePoU(Ly_docente_autor entidadeNova, Ly_docente_autor entidadeVelha){
		if (!(this.existeEP("a_APoU_LY_DOCENTE_AUTOR")))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_AUTOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
			stmt.setBigDecimal(2,(entidadeVelha.getNum_func() != null)? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setBigDecimal(4,entidadeVelha.getPercentual());
			stmt.setString(5,entidadeVelha.getFl_field_01());
			stmt.setString(6,entidadeVelha.getFl_field_02());
			stmt.setString(7,entidadeVelha.getFl_field_03());
			stmt.setString(8,entidadeVelha.getFl_field_04());
			stmt.setString(9,entidadeVelha.getFl_field_05());
			stmt.setString(10,entidadeVelha.getFl_field_06());
			stmt.setString(11,entidadeVelha.getFl_field_07());
			stmt.setString(12,entidadeVelha.getFl_field_08());
			stmt.setString(13,entidadeVelha.getFl_field_09());
			stmt.setString(14,entidadeVelha.getFl_field_10());
			stmt.setBigDecimal(15,(entidadeNova.getNum_func() != null)? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(16,entidadeNova.getDisciplina());
			stmt.setBigDecimal(17,entidadeNova.getPercentual());
			stmt.setString(18,entidadeNova.getFl_field_01());
			stmt.setString(19,entidadeNova.getFl_field_02());
			stmt.setString(20,entidadeNova.getFl_field_03());
			stmt.setString(21,entidadeNova.getFl_field_04());
			stmt.setString(22,entidadeNova.getFl_field_05());
			stmt.setString(23,entidadeNova.getFl_field_06());
			stmt.setString(24,entidadeNova.getFl_field_07());
			stmt.setString(25,entidadeNova.getFl_field_08());
			stmt.setString(26,entidadeNova.getFl_field_09());
			stmt.setString(27,entidadeNova.getFl_field_10());

			// Only position 1 is an output here; positions 2 to 27 are plain inputs.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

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
	 * Mirrors executePrI for a_APrD_LY_DOCENTE_AUTOR. It passes the single entity's thirteen
	 * columns as in/out values and copies all of them back into the entity after execution.
	 * Returns the error text, or null when existeEP does not find the procedure.
	 */
	@Override
	@SuppressWarnings("MagicConstant")
	protected String executePrD(Ly_docente_autor entidade){
		if (!(this.existeEP("a_APrD_LY_DOCENTE_AUTOR")))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_AUTOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
			stmt.setBigDecimal(2,(entidade.getNum_func() != null)? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setBigDecimal(4,entidade.getPercentual());
			stmt.setString(5,entidade.getFl_field_01());
			stmt.setString(6,entidade.getFl_field_02());
			stmt.setString(7,entidade.getFl_field_03());
			stmt.setString(8,entidade.getFl_field_04());
			stmt.setString(9,entidade.getFl_field_05());
			stmt.setString(10,entidade.getFl_field_06());
			stmt.setString(11,entidade.getFl_field_07());
			stmt.setString(12,entidade.getFl_field_08());
			stmt.setString(13,entidade.getFl_field_09());
			stmt.setString(14,entidade.getFl_field_10());

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			// As in executePrI, positions 2 to 14 are registered as outputs so the procedure can
			// return altered column values.
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);
			// A SQL NULL num_func from the procedure is stored as 0 by getLong.
			entidade.setNum_func(stmt.getLong(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setPercentual(stmt.getBigDecimal(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));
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
	 * Calls a_APoD_LY_DOCENTE_AUTOR with the same fourteen-position layout as executePrD, but
	 * reads back only the error text, so the entity is not modified. Returns null when existeEP
	 * does not find the procedure.
	 */
	@Override
	@SuppressWarnings("MagicConstant")
	protected String executePoD( Ly_docente_autor entidade){
		if (!(this.existeEP("a_APoD_LY_DOCENTE_AUTOR")))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_AUTOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
			stmt.setBigDecimal(2,(entidade.getNum_func() != null)? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setBigDecimal(4,entidade.getPercentual());
			stmt.setString(5,entidade.getFl_field_01());
			stmt.setString(6,entidade.getFl_field_02());
			stmt.setString(7,entidade.getFl_field_03());
			stmt.setString(8,entidade.getFl_field_04());
			stmt.setString(9,entidade.getFl_field_05());
			stmt.setString(10,entidade.getFl_field_06());
			stmt.setString(11,entidade.getFl_field_07());
			stmt.setString(12,entidade.getFl_field_08());
			stmt.setString(13,entidade.getFl_field_09());
			stmt.setString(14,entidade.getFl_field_10());

			// Only position 1 is registered as output, so nothing beyond the error text comes back
			// from the call.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);



			return erro;
		} catch (SQLException e) {
			// Same handling as in executePrI: every SQLException is rethrown as a
			// TechneApplicationException with the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

}
