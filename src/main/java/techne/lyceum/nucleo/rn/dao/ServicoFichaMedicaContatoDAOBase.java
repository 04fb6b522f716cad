/*
 * Describes the twelve columns of table LY_FICHA_MEDICA_CONTATO, validates a contact entity before
 * writing it, and wraps calls to optional stored procedures named after the table. The validation
 * hooks (validarCampos, validarPrimaryKey, validarForeignKey) throw LyceumException with text from
 * getErrorMessage, which prefers a configured MensagemLyceum text and otherwise falls back to a
 * built-in Portuguese sentence. Each of the six executePr/executePo hooks first asks existeEP
 * whether its procedure exists and returns null if not. Otherwise it binds the entity's column
 * values in getDefinicaoColunas order and returns the text the procedure leaves in parameter 1.
 * The PrI, PrU and PrD hooks also copy the procedure's output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_contato;

/**
 * DAO do Repositorio de FichaMedicaContato.
 *
 */
public abstract class ServicoFichaMedicaContatoDAOBase extends ServicoDAO<Ly_ficha_medica_contato> {

    /**
     * {@inheritDoc}
     *
     * @see techne.data.ServicoDAO
     */
    public String getTabela() {
        // The six procedure names in the execute hooks are this same name with an a_AP prefix and
        // a two-letter operation suffix.
        return "LY_FICHA_MEDICA_CONTATO";
    }
    
    /**
     * {@inheritDoc}
     *
     * @see techne.data.ServicoDAO
     */
    public List<DataMap> getDefinicaoColunas() {
        // Each descriptor is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The
        // list order (CONTATO, PESSOA, FICHA, NOME_COMPL, PARENTESCO, TELEFONE_1, TELEFONE_2,
        // FL_FIELD_01 to 05) is the same order used for procedure parameters 2 to 13 and for the
        // checks in validarTamanhoCampos. A new list is built on every call, so a caller that
        // changes it does not affect later calls.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			// The numeric columns declare size 10, the limit validarTamanhoCampos applies to the
			// character length of the value's toString.
			DataMap contato = new DataMap();
			contato.put("nomeColuna", "CONTATO");
			contato.put("tipoColuna", "T_NUMERO");
			contato.put("tamanhoColuna", 10);
			listaColunas.add(contato);
		}
		{
			DataMap pessoa = new DataMap();
			pessoa.put("nomeColuna", "PESSOA");
			pessoa.put("tipoColuna", "T_NUMERO");
			pessoa.put("tamanhoColuna", 10);
			listaColunas.add(pessoa);
		}
		{
			DataMap ficha = new DataMap();
			ficha.put("nomeColuna", "FICHA");
			ficha.put("tipoColuna", "T_NUMERO");
			ficha.put("tamanhoColuna", 10);
			listaColunas.add(ficha);
		}
		{
			// The size 100 here and for PARENTESCO matches the string-length limit that
			// validarTamanhoCampos applies to these two text columns.
			DataMap nome_compl = new DataMap();
			nome_compl.put("nomeColuna", "NOME_COMPL");
			nome_compl.put("tipoColuna", "T_ALFALARGE");
			nome_compl.put("tamanhoColuna", 100);
			listaColunas.add(nome_compl);
		}
		{
			DataMap parentesco = new DataMap();
			parentesco.put("nomeColuna", "PARENTESCO");
			parentesco.put("tipoColuna", "T_ALFALARGE");
			parentesco.put("tamanhoColuna", 100);
			listaColunas.add(parentesco);
		}
		{
			// Both telephone columns allow 30 characters, and validarTamanhoCampos enforces the
			// same limit.
			DataMap telefone_1 = new DataMap();
			telefone_1.put("nomeColuna", "TELEFONE_1");
			telefone_1.put("tipoColuna", "T_TELEFONE");
			telefone_1.put("tamanhoColuna", 30);
			listaColunas.add(telefone_1);
		}
		{
			DataMap telefone_2 = new DataMap();
			telefone_2.put("nomeColuna", "TELEFONE_2");
			telefone_2.put("tipoColuna", "T_TELEFONE");
			telefone_2.put("tamanhoColuna", 30);
			listaColunas.add(telefone_2);
		}
		{
			// The five FL_FIELD columns share the type and 2000-character limit; validarNull never
			// requires them, so only their length is checked.
			DataMap fl_field_01 = new DataMap();
			fl_field_01.put("nomeColuna", "FL_FIELD_01");
			fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_01.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_01);
		}
		{
			DataMap fl_field_02 = new DataMap();
			fl_field_02.put("nomeColuna", "FL_FIELD_02");
			fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_02.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_02);
		}
		{
			DataMap fl_field_03 = new DataMap();
			fl_field_03.put("nomeColuna", "FL_FIELD_03");
			fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_03.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_03);
		}
		{
			DataMap fl_field_04 = new DataMap();
			fl_field_04.put("nomeColuna", "FL_FIELD_04");
			fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_04.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_04);
		}
		{
			DataMap fl_field_05 = new DataMap();
			fl_field_05.put("nomeColuna", "FL_FIELD_05");
			fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_05.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_05);
		}

        // The list always holds twelve descriptors, one per column the procedures bind.
        return listaColunas;
    }
    
    /**
     * {@inheritDoc}
     *
     * @see techne.data.ServicoDAO
     */
	public String getErrorMessage(String chave) {
	// Each branch maps one validation key to a message. An unrecognised key is returned unchanged
	// by the final else, so the exception text is then the raw key. A null key would throw
	// NullPointerException at this first equals.
	if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.campo.contato.nao.informado")) {
		// MensagemLyceum.get is treated as returning the key itself when no text is configured.
		// For example, if the lookup yields the same key string, the test fails and the built-in
		// "Campo contato não informado." is returned instead. The lookup runs twice when a
		// configured text exists.
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo contato não informado.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.contato.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo contato não permitido.";
	} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.campo.pessoa.nao.informado")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo pessoa não informado.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.pessoa.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo pessoa não permitido.";
	} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.campo.ficha.nao.informado")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo ficha não informado.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.ficha.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo ficha não permitido.";
	} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.campo.nome_compl.nao.informado")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo nome_compl não informado.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.nome_compl.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo nome_compl não permitido.";
	} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.campo.parentesco.nao.informado")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo parentesco não informado.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.parentesco.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo parentesco não permitido.";
	} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.campo.telefone_1.nao.informado")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo telefone_1 não informado.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.telefone_1.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo telefone_1 não permitido.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.telefone_2.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo telefone_2 não permitido.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_01 não permitido.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_02 não permitido.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_03 não permitido.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_04 não permitido.";
	} else if(chave.equals("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_05 não permitido.";
	} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.fichamedicacontato.nao.cadastrado")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "FichaMedicaContato não cadastrado.";
		} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.fichamedicacontato.ja.cadastrado")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "FichaMedicaContato já cadastrado.";
		} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.insercao.nao.permitida.nao.existe.fichamedica.associado.a.fichamedicacontato")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Inserção não permitida: não existe FichaMedica associado a FichaMedicaContato.";
		} else if (chave.equals("lyceum.ly_ficha_medica_contato.cadastro.alteracao.nao.permitida.nao.existe.fichamedica.associado.a.fichamedicacontato")) {
		if(!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Alteração não permitida: não existe FichaMedica associado a FichaMedicaContato.";
		} else
		return chave;	
	}
    
    /**
     * Valida os campos obrigatorios; CONTATO so e exigido quando validaIdentity for verdadeiro.
     */
    protected void validarNull(Ly_ficha_medica_contato entidade, boolean validaIdentity) {

	    // CONTATO - T_NUMERO
        if (Validacoes.ehNullOuVazio(entidade.getContato()) && validaIdentity) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.campo.contato.nao.informado"));}
	    // PESSOA - T_NUMERO
        if (Validacoes.ehNullOuVazio(entidade.getPessoa())) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.campo.pessoa.nao.informado"));}
	    // FICHA - T_NUMERO
        if (Validacoes.ehNullOuVazio(entidade.getFicha())) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.campo.ficha.nao.informado"));}
	    // NOME_COMPL - T_ALFALARGE
        if (Validacoes.ehNullOuVazio(entidade.getNome_compl())) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.campo.nome_compl.nao.informado"));}
	    // PARENTESCO - T_ALFALARGE
        if (Validacoes.ehNullOuVazio(entidade.getParentesco())) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.campo.parentesco.nao.informado"));}
	    // TELEFONE_1 - T_TELEFONE
        if (Validacoes.ehNullOuVazio(entidade.getTelefone_1())) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.campo.telefone_1.nao.informado"));}
        
    }
    
    /**
     * Valida o tamanho maximo de cada coluna.
     */
    protected void validarTamanhoCampos(Ly_ficha_medica_contato entidade) {
	    // CONTATO - T_NUMERO - 10
        if ((entidade.getContato() != null) && entidade.getContato().toString().length() > 10) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.contato.nao.permitido"));}
	    // PESSOA - T_NUMERO - 10
        if ((entidade.getPessoa() != null) && entidade.getPessoa().toString().length() > 10) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.pessoa.nao.permitido"));}
	    // FICHA - T_NUMERO - 10
        if ((entidade.getFicha() != null) && entidade.getFicha().toString().length() > 10) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.ficha.nao.permitido"));}
	    // NOME_COMPL - T_ALFALARGE - 100
        if ((entidade.getNome_compl() != null) && entidade.getNome_compl().length() > 100) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.nome_compl.nao.permitido"));}
	    // PARENTESCO - T_ALFALARGE - 100
        if ((entidade.getParentesco() != null) && entidade.getParentesco().length() > 100) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.parentesco.nao.permitido"));}
	    // TELEFONE_1 - T_TELEFONE - 30
        if ((entidade.getTelefone_1() != null) && entidade.getTelefone_1().length() > 30) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.telefone_1.nao.permitido"));}
	    // TELEFONE_2 - T_TELEFONE - 30
        if ((entidade.getTelefone_2() != null) && entidade.getTelefone_2().length() > 30) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.telefone_2.nao.permitido"));}
	    // FL_FIELD_01 - T_ALFAEXTRALARGE - 2000
        if ((entidade.getFl_field_01() != null) && entidade.getFl_field_01().length() > 2000) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_01.nao.permitido"));}
	    // FL_FIELD_02 - T_ALFAEXTRALARGE - 2000
        if ((entidade.getFl_field_02() != null) && entidade.getFl_field_02().length() > 2000) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_02.nao.permitido"));}
	    // FL_FIELD_03 - T_ALFAEXTRALARGE - 2000
        if ((entidade.getFl_field_03() != null) && entidade.getFl_field_03().length() > 2000) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_03.nao.permitido"));}
	    // FL_FIELD_04 - T_ALFAEXTRALARGE - 2000
        if ((entidade.getFl_field_04() != null) && entidade.getFl_field_04().length() > 2000) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_04.nao.permitido"));}
	    // FL_FIELD_05 - T_ALFAEXTRALARGE - 2000
        if ((entidade.getFl_field_05() != null) && entidade.getFl_field_05().length() > 2000) { throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.tamanho.campo.fl_field_05.nao.permitido"));}
        
    }

    /**
     * {@inheritDoc}
     *
     * @see techne.data.ServicoDAO
     */
	@Override
    protected void validarCampos(Ly_ficha_medica_contato entidadeVelha, Ly_ficha_medica_contato entidadeNova, OperacaoDAO operacao) {
        // Each branch runs presence checks before length checks, and validarNull stops at the
        // first missing field, so at most one message is reported per call. An operation other
        // than these three passes with no field checks.
        if(operacao == OperacaoDAO.INSERCAO) {
            // False means CONTATO may be null or empty on insertion, while PESSOA, FICHA,
            // NOME_COMPL, PARENTESCO and TELEFONE_1 are still required.
            validarNull(entidadeNova, false);
            // Null fields are skipped here. A numeric field fails when its toString exceeds 10
            // characters, for example 12345678901 (11 characters), while 1234567890 passes. A
            // minus sign counts as a character, so -1234567890 also fails.
            validarTamanhoCampos(entidadeNova);
        }else if(operacao == OperacaoDAO.REMOCAO) {
			// On removal only the stored (old) entity is checked, and CONTATO is required because
			// validaIdentity is true.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
        }else if(operacao == OperacaoDAO.ALTERACAO) {
        	// The new values are checked before the old ones, so when both are invalid the message
        	// describes the new entity.
        	validarNull(entidadeNova, true);
        	validarTamanhoCampos(entidadeNova);
        	validarNull(entidadeVelha, true);
        	validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see techne.data.ServicoDAO
     */
	@Override
    protected void validarPrimaryKey(Ly_ficha_medica_contato entidadeVelha, Ly_ficha_medica_contato entidadeNova, OperacaoDAO operacao) {
        // Insertion is not checked here; only removal and alteration consult the repository.
        if(operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first so existePK is never called with a null key; a null key on
			// removal is reported as not registered.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_ficha_medica_contato.class)) {
		         throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.fichamedicacontato.nao.cadastrado"));
			}

        } else if(operacao == OperacaoDAO.ALTERACAO) {
			// Unlike removal, a null key on alteration skips the existence check instead of
			// failing.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_ficha_medica_contato.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro.fichamedicacontato.nao.cadastrado"));
			}
         }
    }

    /**
     * Requires that a LY_FICHA_MEDICA row exists with the same FICHA and PESSOA as the new entity,
     * and only for insertion or alteration; removal is never checked.
     */
    protected void validarForeignKeyFkFichaMedFichaMedCont(Ly_ficha_medica_contato entidadeVelha, Ly_ficha_medica_contato entidadeNova, OperacaoDAO operacao) {
    	if(((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))) {
    		// With either part of the pair null there is nothing to look up, so the check passes;
    		// validarNull is what rejects missing PESSOA or FICHA.
    		if ((entidadeNova.getFicha() == null || entidadeNova.getPessoa() == null)) return;
        	// When an alteration keeps both FICHA and PESSOA unchanged, the reference was already
        	// valid, so the query is skipped. The equals calls are on non-null values, since the
        	// line above returned on null.
        	if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFicha().equals(entidadeVelha.getFicha()) && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) return;
        	
				// The query only tests for existence, with the values passed as the named
				// parameters :ficha and :pessoa rather than concatenated into the SQL.
				String query =
					" SELECT DISTINCT 1" +
						" FROM LY_FICHA_MEDICA" +
						" WHERE " +
							" LY_FICHA_MEDICA.FICHA = :ficha " +
							" AND " +
							" LY_FICHA_MEDICA.PESSOA = :pessoa ";

				// The map keys must match the placeholder names in the query text above.
				Map<String, Object> params = new HashMap<>();
				params.put("ficha", entidadeNova.getFicha());
				params.put("pessoa", entidadeNova.getPessoa());
			// The message key embeds the lowercased operation, for example INSERCAO becomes
			// "insercao". A result that matches no getErrorMessage branch is returned there as the
			// raw key.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_contato.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.fichamedica.associado.a.fichamedicacontato"));
        }
    }
    
    /**
     * {@inheritDoc}
     *
     * @see techne.data.ServicoDAO
     */
	@Override
    protected void validarForeignKey(Ly_ficha_medica_contato entidadeVelha, Ly_ficha_medica_contato entidadeNova, OperacaoDAO operacao) {

		// This is the table's only foreign-key check, so this method just delegates to it.
		validarForeignKeyFkFichaMedFichaMedCont(entidadeVelha, entidadeNova, operacao);
    }


	/**
	 * {@inheritDoc}
	 *
	 * @see techne.data.ServicoDAO
	 */

	@Override
	protected String executePrI(Ly_ficha_medica_contato object) {
		// A null return means no procedure exists; otherwise the value read from parameter 1 is
		// returned, which may itself be null if the procedure leaves it unset.
		if(!existeEP("a_APrI_LY_FICHA_MEDICA_CONTATO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FICHA_MEDICA_CONTATO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// 13 placeholders. Parameter 1 is the error text, and 2 to 13 are the twelve columns
			// in the getDefinicaoColunas order.
			// Parameter 1 is sent as null and also registered as an out parameter, making it
			// in/out. The procedure reports a refusal there, not through an exception.
			stmt.setString(1, null);
			// The numeric columns are sent as BigDecimal built from the long value, and a null
			// field is sent as SQL NULL.
			stmt.setBigDecimal(2, object.getContato()  != null ? new BigDecimal(object.getContato().longValue()) : null );
			stmt.setBigDecimal(3, object.getPessoa()  != null ? new BigDecimal(object.getPessoa().longValue()) : null );
			stmt.setBigDecimal(4, object.getFicha()  != null ? new BigDecimal(object.getFicha().longValue()) : null );
			stmt.setString(5, object.getNome_compl());
			stmt.setString(6, object.getParentesco());
			stmt.setString(7, object.getTelefone_1());
			stmt.setString(8, object.getTelefone_2());
			stmt.setString(9, object.getFl_field_01());
			stmt.setString(10, object.getFl_field_02());
			stmt.setString(11, object.getFl_field_03());
			stmt.setString(12, object.getFl_field_04());
			stmt.setString(13, object.getFl_field_05());
			// Registering parameters 2 to 13 as out as well makes every column in/out, so the
			// procedure can rewrite the values it was given.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.execute();
			// Parameter 1 is read before the columns, and the columns are read even when it holds
			// an error text.
			erro = stmt.getString(1);
			// JDBC getLong returns 0 for SQL NULL, so a numeric column the procedure leaves null
			// comes back into the entity as 0, not null.
			object.setContato(stmt.getLong(2));
			object.setPessoa(stmt.getLong(3));
			object.setFicha(stmt.getLong(4));
			object.setNome_compl(stmt.getString(5));
			object.setParentesco(stmt.getString(6));
			object.setTelefone_1(stmt.getString(7));
			object.setTelefone_2(stmt.getString(8));
			object.setFl_field_01(stmt.getString(9));
			object.setFl_field_02(stmt.getString(10));
			object.setFl_field_03(stmt.getString(11));
			object.setFl_field_04(stmt.getString(12));
			object.setFl_field_05(stmt.getString(13));
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException. Since the
			// method declares no throws clause, that exception must be unchecked. Only the
			// statement is closed by try-with-resources; the connection obtained from the
			// repository is left open.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see techne.data.ServicoDAO
	 */

	@Override
	protected String executePoI(Ly_ficha_medica_contato object) {
		// Same parameter layout as executePrI, but only parameter 1 is registered as out, so the
		// procedure cannot change the entity and the entity is not read back.
		if(!existeEP("a_APoI_LY_FICHA_MEDICA_CONTATO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FICHA_MEDICA_CONTATO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, object.getContato()  != null ? new BigDecimal(object.getContato().longValue()) : null );
			stmt.setBigDecimal(3, object.getPessoa()  != null ? new BigDecimal(object.getPessoa().longValue()) : null );
			stmt.setBigDecimal(4, object.getFicha()  != null ? new BigDecimal(object.getFicha().longValue()) : null );
			stmt.setString(5, object.getNome_compl());
			stmt.setString(6, object.getParentesco());
			stmt.setString(7, object.getTelefone_1());
			stmt.setString(8, object.getTelefone_2());
			stmt.setString(9, object.getFl_field_01());
			stmt.setString(10, object.getFl_field_02());
			stmt.setString(11, object.getFl_field_03());
			stmt.setString(12, object.getFl_field_04());
			stmt.setString(13, object.getFl_field_05());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see techne.data.ServicoDAO
	 */

	@Override
	protected String executePrU(Ly_ficha_medica_contato object, Ly_ficha_medica_contato objetoAntesAlteracao) {
		// Twenty-five parameters: 1 is the error text, 2 to 13 are the values before alteration,
		// and 14 to 25 are the new values, each group in getDefinicaoColunas order.
		if(!existeEP("a_APrU_LY_FICHA_MEDICA_CONTATO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FICHA_MEDICA_CONTATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The pre-alteration values are bound as input only and are never read back.
			stmt.setBigDecimal(2, objetoAntesAlteracao.getContato()  != null ? new BigDecimal(objetoAntesAlteracao.getContato().longValue()) : null );
			stmt.setBigDecimal(3, objetoAntesAlteracao.getPessoa()  != null ? new BigDecimal(objetoAntesAlteracao.getPessoa().longValue()) : null );
			stmt.setBigDecimal(4, objetoAntesAlteracao.getFicha()  != null ? new BigDecimal(objetoAntesAlteracao.getFicha().longValue()) : null );
			stmt.setString(5, objetoAntesAlteracao.getNome_compl());
			stmt.setString(6, objetoAntesAlteracao.getParentesco());
			stmt.setString(7, objetoAntesAlteracao.getTelefone_1());
			stmt.setString(8, objetoAntesAlteracao.getTelefone_2());
			stmt.setString(9, objetoAntesAlteracao.getFl_field_01());
			stmt.setString(10, objetoAntesAlteracao.getFl_field_02());
			stmt.setString(11, objetoAntesAlteracao.getFl_field_03());
			stmt.setString(12, objetoAntesAlteracao.getFl_field_04());
			stmt.setString(13, objetoAntesAlteracao.getFl_field_05());
			// The new values start at parameter 14, offset by twelve from their positions in the
			// before-alteration group.
			stmt.setBigDecimal(14, object.getContato()  != null ? new BigDecimal(object.getContato().longValue()) : null );
			stmt.setBigDecimal(15, object.getPessoa()  != null ? new BigDecimal(object.getPessoa().longValue()) : null );
			stmt.setBigDecimal(16, object.getFicha()  != null ? new BigDecimal(object.getFicha().longValue()) : null );
			stmt.setString(17, object.getNome_compl());
			stmt.setString(18, object.getParentesco());
			stmt.setString(19, object.getTelefone_1());
			stmt.setString(20, object.getTelefone_2());
			stmt.setString(21, object.getFl_field_01());
			stmt.setString(22, object.getFl_field_02());
			stmt.setString(23, object.getFl_field_03());
			stmt.setString(24, object.getFl_field_04());
			stmt.setString(25, object.getFl_field_05());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-value group (14 to 25) is in/out, so the procedure can adjust what is
			// about to be written but not the old snapshot.
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, getLong turns an SQL NULL key column into 0 in the entity.
			object.setContato(stmt.getLong(14));
			object.setPessoa(stmt.getLong(15));
			object.setFicha(stmt.getLong(16));
			object.setNome_compl(stmt.getString(17));
			object.setParentesco(stmt.getString(18));
			object.setTelefone_1(stmt.getString(19));
			object.setTelefone_2(stmt.getString(20));
			object.setFl_field_01(stmt.getString(21));
			object.setFl_field_02(stmt.getString(22));
			object.setFl_field_03(stmt.getString(23));
			object.setFl_field_04(stmt.getString(24));
			object.setFl_field_05(stmt.getString(25));
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see techne.data.ServicoDAO
	 */

	@Override
	protected String executePoU(Ly_ficha_medica_contato object, Ly_ficha_medica_contato objetoAntesAlteracao) {
		// Same 25-parameter layout as executePrU, but only the error text is an out parameter, so
		// neither entity is modified.
		if(!existeEP("a_APoU_LY_FICHA_MEDICA_CONTATO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FICHA_MEDICA_CONTATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, objetoAntesAlteracao.getContato()  != null ? new BigDecimal(objetoAntesAlteracao.getContato().longValue()) : null );
			stmt.setBigDecimal(3, objetoAntesAlteracao.getPessoa()  != null ? new BigDecimal(objetoAntesAlteracao.getPessoa().longValue()) : null );
			stmt.setBigDecimal(4, objetoAntesAlteracao.getFicha()  != null ? new BigDecimal(objetoAntesAlteracao.getFicha().longValue()) : null );
			stmt.setString(5, objetoAntesAlteracao.getNome_compl());
			stmt.setString(6, objetoAntesAlteracao.getParentesco());
			stmt.setString(7, objetoAntesAlteracao.getTelefone_1());
			stmt.setString(8, objetoAntesAlteracao.getTelefone_2());
			stmt.setString(9, objetoAntesAlteracao.getFl_field_01());
			stmt.setString(10, objetoAntesAlteracao.getFl_field_02());
			stmt.setString(11, objetoAntesAlteracao.getFl_field_03());
			stmt.setString(12, objetoAntesAlteracao.getFl_field_04());
			stmt.setString(13, objetoAntesAlteracao.getFl_field_05());
			stmt.setBigDecimal(14, object.getContato()  != null ? new BigDecimal(object.getContato().longValue()) : null );
			stmt.setBigDecimal(15, object.getPessoa()  != null ? new BigDecimal(object.getPessoa().longValue()) : null );
			stmt.setBigDecimal(16, object.getFicha()  != null ? new BigDecimal(object.getFicha().longValue()) : null );
			stmt.setString(17, object.getNome_compl());
			stmt.setString(18, object.getParentesco());
			stmt.setString(19, object.getTelefone_1());
			stmt.setString(20, object.getTelefone_2());
			stmt.setString(21, object.getFl_field_01());
			stmt.setString(22, object.getFl_field_02());
			stmt.setString(23, object.getFl_field_03());
			stmt.setString(24, object.getFl_field_04());
			stmt.setString(25, object.getFl_field_05());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see techne.data.ServicoDAO
	 */

	@Override
	protected String executePrD(Ly_ficha_medica_contato object) {
		// Same parameter layout and read-back as executePrI, so the procedure can rewrite the
		// values of the entity being removed.
		if(!existeEP("a_APrD_LY_FICHA_MEDICA_CONTATO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FICHA_MEDICA_CONTATO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, object.getContato()  != null ? new BigDecimal(object.getContato().longValue()) : null );
			stmt.setBigDecimal(3, object.getPessoa()  != null ? new BigDecimal(object.getPessoa().longValue()) : null );
			stmt.setBigDecimal(4, object.getFicha()  != null ? new BigDecimal(object.getFicha().longValue()) : null );
			stmt.setString(5, object.getNome_compl());
			stmt.setString(6, object.getParentesco());
			stmt.setString(7, object.getTelefone_1());
			stmt.setString(8, object.getTelefone_2());
			stmt.setString(9, object.getFl_field_01());
			stmt.setString(10, object.getFl_field_02());
			stmt.setString(11, object.getFl_field_03());
			stmt.setString(12, object.getFl_field_04());
			stmt.setString(13, object.getFl_field_05());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// An SQL NULL here also becomes 0 through getLong.
			object.setContato(stmt.getLong(2));
			object.setPessoa(stmt.getLong(3));
			object.setFicha(stmt.getLong(4));
			object.setNome_compl(stmt.getString(5));
			object.setParentesco(stmt.getString(6));
			object.setTelefone_1(stmt.getString(7));
			object.setTelefone_2(stmt.getString(8));
			object.setFl_field_01(stmt.getString(9));
			object.setFl_field_02(stmt.getString(10));
			object.setFl_field_03(stmt.getString(11));
			object.setFl_field_04(stmt.getString(12));
			object.setFl_field_05(stmt.getString(13));
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see techne.data.ServicoDAO
	 */

	@Override
	protected String executePoD(Ly_ficha_medica_contato object) {
		// Same layout as executePoI: the columns are input only and only the text in parameter 1
		// is returned.
		if(!existeEP("a_APoD_LY_FICHA_MEDICA_CONTATO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FICHA_MEDICA_CONTATO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, object.getContato()  != null ? new BigDecimal(object.getContato().longValue()) : null );
			stmt.setBigDecimal(3, object.getPessoa()  != null ? new BigDecimal(object.getPessoa().longValue()) : null );
			stmt.setBigDecimal(4, object.getFicha()  != null ? new BigDecimal(object.getFicha().longValue()) : null );
			stmt.setString(5, object.getNome_compl());
			stmt.setString(6, object.getParentesco());
			stmt.setString(7, object.getTelefone_1());
			stmt.setString(8, object.getTelefone_2());
			stmt.setString(9, object.getFl_field_01());
			stmt.setString(10, object.getFl_field_02());
			stmt.setString(11, object.getFl_field_03());
			stmt.setString(12, object.getFl_field_04());
			stmt.setString(13, object.getFl_field_05());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// The error handling is identical to the other hooks: any SQLException becomes a
			// TechneApplicationException carrying the driver message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
