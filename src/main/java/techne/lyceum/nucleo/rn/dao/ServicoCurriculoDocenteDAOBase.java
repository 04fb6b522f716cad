/*
 * Checks and stores rows of the LY_CURRICULO_DOCENTE table on top of the generic ServicoDAO base,
 * bundling the table name, column metadata, error texts, field checks and stored-procedure hooks
 * for that table. validarCampos runs the mandatory-field and length checks. validarPrimaryKey and
 * validarForeignKey query the repository for the row's key and for matching rows in four
 * referenced tables. Every failed check throws LyceumException with text resolved by
 * getErrorMessage. The six execute methods each call a like-named database procedure, only when
 * existeEP reports it, and return the text the procedure writes into its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_curriculo_docente;

/**
 * Declared abstract, so only a subclass can be instantiated; it binds ServicoDAO to
 * Ly_curriculo_docente, and the repository calls below pass that class as the entity type.
 */
public abstract class ServicoCurriculoDocenteDAOBase
    extends ServicoDAO<Ly_curriculo_docente>

{

	/**
	 * Returns the physical table name; the referenced tables in the foreign-key queries further
	 * down are spelled inline in their SQL instead.
	 */
	public String getTabela()
	{
		return "LY_CURRICULO_DOCENTE";	
	}
	
    /**
     * Builds a new list of twelve column descriptors on every call, in table column order, so
     * callers may modify the result without affecting later calls. Each descriptor is a DataMap
     * with the keys nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits enforced
     * in validarTamanhoCampos for the text and numeric columns, for example 2000 for OBSERVACAO,
     * so a change to one should be mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // num_func
        DataMap num_func = new DataMap();

        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        // Size 15 for a numeric column is compared in validarTamanhoCampos against the number of
        // characters in the value's decimal text, not against a byte or digit precision.
        num_func.put("tamanhoColuna", 15);

        listaColunas.add(num_func);

        // chave
        DataMap chave = new DataMap();

        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO_PEQUENO");
        // For CHAVE, 3 means at most three characters of decimal text: 999 fits, 1000 has four and
        // is rejected, and -12 counts its sign and still fits.
        chave.put("tamanhoColuna", 3);

        listaColunas.add(chave);

        // tipo
        DataMap tipo = new DataMap();

        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "T_CODIGO");
        tipo.put("tamanhoColuna", 20);

        listaColunas.add(tipo);

        // dtini
        DataMap dtini = new DataMap();

        dtini.put("nomeColuna", "DTINI");
        dtini.put("tipoColuna", "T_DATA");
        // Both date columns declare size 23, but validarTamanhoCampos has no check for dates, so
        // this size is descriptive only.
        dtini.put("tamanhoColuna", 23);

        listaColunas.add(dtini);

        // dtfim
        DataMap dtfim = new DataMap();

        dtfim.put("nomeColuna", "DTFIM");
        dtfim.put("tipoColuna", "T_DATA");
        dtfim.put("tamanhoColuna", 23);

        listaColunas.add(dtfim);

        // grande_area
        DataMap grande_area = new DataMap();

        grande_area.put("nomeColuna", "GRANDE_AREA");
        // GRANDE_AREA is the only column whose type is given as plain varchar instead of a T_
        // domain name.
        grande_area.put("tipoColuna", "varchar");
        grande_area.put("tamanhoColuna", 40);

        listaColunas.add(grande_area);

        // area
        DataMap area = new DataMap();

        area.put("nomeColuna", "AREA");
        area.put("tipoColuna", "T_ALFALARGE");
        area.put("tamanhoColuna", 100);

        listaColunas.add(area);

        // outra_faculdade
        DataMap outra_faculdade = new DataMap();

        outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
        outra_faculdade.put("tipoColuna", "T_CODIGO");
        outra_faculdade.put("tamanhoColuna", 20);

        listaColunas.add(outra_faculdade);

        // sit_doc
        DataMap sit_doc = new DataMap();

        sit_doc.put("nomeColuna", "SIT_DOC");
        sit_doc.put("tipoColuna", "T_CODIGO");
        sit_doc.put("tamanhoColuna", 20);

        listaColunas.add(sit_doc);

        // titulacao
        DataMap titulacao = new DataMap();

        titulacao.put("nomeColuna", "TITULACAO");
        titulacao.put("tipoColuna", "T_CODIGO");
        titulacao.put("tamanhoColuna", 20);

        listaColunas.add(titulacao);

        // nome_curso
        DataMap nome_curso = new DataMap();

        nome_curso.put("nomeColuna", "NOME_CURSO");
        nome_curso.put("tipoColuna", "T_ALFA_HUGE");
        nome_curso.put("tamanhoColuna", 255);

        listaColunas.add(nome_curso);

        // observacao
        DataMap observacao = new DataMap();

        observacao.put("nomeColuna", "OBSERVACAO");
        observacao.put("tipoColuna", "T_ALFAEXTRALARGE");
        // The largest column, and the same 2000 limit is checked on getObservacao in
        // validarTamanhoCampos.
        observacao.put("tamanhoColuna", 2000);

        listaColunas.add(observacao);

        return listaColunas;
    }

    /**
     * Resolves a message key to display text. For each known key it first asks MensagemLyceum and
     * uses that answer only when it differs from the key itself; a lookup that hands back the key
     * unchanged counts as no entry, and the Portuguese default written here is returned instead.
     * For example, the num_func missing key with no MensagemLyceum entry yields "Campo num_func
     * não informado.". A key matching no branch falls through to the end and is returned as is.
     */
    public String getErrorMessage(String chave)
    {
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.campo.num_func.nao.informado"))
        {
            // On a hit MensagemLyceum.get runs twice, once for the comparison and once for the
            // returned value.
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Campo num_func não informado.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.num_func.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo num_func não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.campo.chave.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Campo chave não informado.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.chave.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo chave não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.campo.tipo.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Campo tipo não informado.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.tipo.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo tipo não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.grande_area.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo grande_area não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.area.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo area não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.campo.outra_faculdade.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Campo outra_faculdade não informado.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.outra_faculdade.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo outra_faculdade não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.sit_doc.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo sit_doc não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.campo.titulacao.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Campo titulacao não informado.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.titulacao.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo titulacao não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.nome_curso.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo nome_curso não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.observacao.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo observacao não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.curriculodocente.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "CurriculoDocente não cadastrado.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.curriculodocente.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "CurriculoDocente já cadastrado.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.insercao.nao.permitida.nao.existe.titulacao.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe Titulacao associado a CurriculoDocente.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.alteracao.nao.permitida.nao.existe.titulacao.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe Titulacao associado a CurriculoDocente.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe Docente associado a CurriculoDocente.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe Docente associado a CurriculoDocente.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe Instituicao associado a CurriculoDocente.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe Instituicao associado a CurriculoDocente.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.insercao.nao.permitida.nao.existe.tipocurso.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe TipoCurso associado a CurriculoDocente.";
        }
        else
        if (chave.equals("lyceum.ly_curriculo_docente.cadastro.alteracao.nao.permitida.nao.existe.tipocurso.associado.a.curriculodocente"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe TipoCurso associado a CurriculoDocente.";
        }
        // Unknown keys, including any key built from an operation other than insercao or
        // alteracao, are returned unchanged, so the exception message is then the raw key.
        return chave;
    }

    /**
     * Checks the five required fields in a fixed order, num_func, chave, tipo, outra_faculdade,
     * titulacao, and throws LyceumException for the first one that Validacoes.ehNullOuVazio flags,
     * so at most one missing field is reported per call. The two dates and the remaining text
     * fields may be null or empty.
     */
    protected void validarNull(Ly_curriculo_docente entidade, boolean validaIdentity)
    {

        // num_func and chave are numeric fields; they go through the same ehNullOuVazio check as
        // the text fields.
        if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.campo.num_func.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getChave()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.campo.chave.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTipo()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.campo.tipo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.campo.outra_faculdade.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTitulacao()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.campo.titulacao.nao.informado"));
        }

    }

    /**
     * Enforces the maximum lengths declared in getDefinicaoColunas, checking fields in column
     * order and throwing for the first one that is too long. Null fields are skipped, so a missing
     * optional value never fails here; required fields are covered by validarNull instead. Text
     * fields are measured with String.length. Numeric fields are measured by the length of their
     * decimal text: a num_func of 1234567890123456 has 16 characters and exceeds 15, while a chave
     * of -12 is exactly 3 and passes.
     */
    protected void validarTamanhoCampos(Ly_curriculo_docente entidade)
    {

        if ((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if ((entidade.getChave() != null) && (entidade.getChave().toString().length() > 3))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.chave.nao.permitido"));
        }
        // From here on the fields are strings, so length() is taken directly without toString.
        if ((entidade.getTipo() != null) && (entidade.getTipo().length() > 20))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
        if ((entidade.getGrande_area() != null) && (entidade.getGrande_area().length() > 40))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.grande_area.nao.permitido"));
        }
        if ((entidade.getArea() != null) && (entidade.getArea().length() > 100))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.area.nao.permitido"));
        }
        if ((entidade.getOutra_faculdade() != null) && (entidade.getOutra_faculdade().length() > 20))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
        }
        if ((entidade.getSit_doc() != null) && (entidade.getSit_doc().length() > 20))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.sit_doc.nao.permitido"));
        }
        if ((entidade.getTitulacao() != null) && (entidade.getTitulacao().length() > 20))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.titulacao.nao.permitido"));
        }
        if ((entidade.getNome_curso() != null) && (entidade.getNome_curso().length() > 255))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.nome_curso.nao.permitido"));
        }
        if ((entidade.getObservacao() != null) && (entidade.getObservacao().length() > 2000))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.tamanho.campo.observacao.nao.permitido"));
        }
    }

    /**
     * Chooses which side to validate by operation. Insertion checks only the new row, removal only
     * the old row, and alteration both sides, new row first, so a bad incoming value is reported
     * before a bad stored one. On each side the null checks run before the length checks, so a
     * missing field is reported rather than its size. An operation matching none of the three
     * branches passes without any check.
     */
    protected void validarCampos(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO)
        {
        	validarNull(entidadeNova, false);
        	validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            // Removal passes true for validaIdentity, as alteration does; only insertion passes
            // false.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
        	validarNull(entidadeNova, true);
        	validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks the row key through the repository's existePK, using the entity's getPK together with
     * Ly_curriculo_docente.class. Removal needs the old row's key to be present and stored.
     * Alteration checks the new row's key only when it is not null, so a null key passes.
     * Insertion rejects a non-null key that already exists, and a null key passes there too. Every
     * failure throws LyceumException.
     */
    protected void validarPrimaryKey(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            // The null test comes first, and because || short-circuits, existePK is never called
            // with a null key during removal.
            if (
            		(entidadeVelha.getPK() == null) ||
            		(!getRepositorio().existePK(entidadeVelha.getPK(), Ly_curriculo_docente.class))
               )
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.curriculodocente.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // During alteration only the new key is looked up; the old row's key is not consulted
            // here.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_docente.class)))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.curriculodocente.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            // The condition is the opposite of the alteration branch: here the key being found is
            // the error.
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_docente.class)))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro.curriculodocente.ja.cadastrado"));
            }
        }
    }

    /**
     * Confirms that the new titulacao exists in LY_TITULACAO, for insertion and alteration only;
     * removal makes no query. A null value is accepted without a query. On alteration an unchanged
     * value is also accepted, so an edit that keeps the stored titulacao never reads the
     * referenced table.
     */
    protected void validarForeignKeyFkLyCurriculoDocenteLyTitulacao(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
    {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
        {
            if (entidadeNova.getTitulacao() == null)
            {
                return;
            }
            // equals is called on the new value, which is known to be non-null at this point, so a
            // null old value simply counts as a change and triggers the lookup.
            if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getTitulacao().equals(entidadeVelha.getTitulacao()))))
            {
                return;
            }

            // SELECT DISTINCT 1 returns at most one row, and only whether a row comes back is
            // used. The value is bound through the named parameter titulacao rather than
            // concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_TITULACAO WHERE  LY_TITULACAO.TITULACAO = :titulacao ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("titulacao", entidadeNova.getTitulacao());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // With an insertion, the built key is
                // lyceum.ly_curriculo_docente.cadastro.insercao.nao.permitida.nao.existe.titulacao.associado.a.curriculodocente,
                // which has its own branch in getErrorMessage; that match holds only when the
                // operation's toString, lowercased, is insercao or alteracao.
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.titulacao.associado.a.curriculodocente"));
            }
        }
    }

    /**
     * Same pattern as the titulacao check, applied to num_func: a non-null, changed or newly
     * inserted value must match a NUM_FUNC row in LY_DOCENTE, otherwise the docente key for the
     * current operation is raised.
     */
    protected void validarForeignKeyFkLyCurriDocentCuLyDocen(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
    {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
        {
            if (entidadeNova.getNum_func() == null)
            {
                return;
            }
            // On alteration a num_func equal to the stored one skips the lookup; the comparison
            // uses equals, not reference identity.
            if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))))
            {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.curriculodocente"));
            }
        }
    }

    /**
     * Same pattern applied to outra_faculdade, which must match an OUTRA_FACULDADE row in
     * LY_INSTITUICAO; the message key it builds names instituicao rather than the column.
     */
    protected void validarForeignKeyFkLyCurriInstituicLyOutra(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
    {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
        {
            if (entidadeNova.getOutra_faculdade() == null)
            {
                return;
            }
            if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade()))))
            {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("outra_faculdade", entidadeNova.getOutra_faculdade());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.instituicao.associado.a.curriculodocente"));
            }
        }
    }

    /**
     * Same pattern applied to tipo, which must match a TIPO row in LY_TIPO_CURSO; the message key
     * it builds names tipocurso.
     */
    protected void validarForeignKeyFkLyCurriNivelCurLyTipo(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
    {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
        {
            if (entidadeNova.getTipo() == null)
            {
                return;
            }
            if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getTipo().equals(entidadeVelha.getTipo()))))
            {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_TIPO_CURSO WHERE  LY_TIPO_CURSO.TIPO = :tipo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo", entidadeNova.getTipo());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_docente.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipocurso.associado.a.curriculodocente"));
            }
        }
    }

    /**
     * Runs the four reference checks in a fixed order: titulacao, num_func, outra_faculdade, tipo.
     * The first failure throws, and the later checks do not run. For removal all four return
     * without querying, so this call reads nothing from the database in that case.
     */
    protected void validarForeignKey(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
    {
        validarForeignKeyFkLyCurriculoDocenteLyTitulacao(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyCurriDocentCuLyDocen(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyCurriInstituicLyOutra(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyCurriNivelCurLyTipo(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs a_APrI_LY_CURRICULO_DOCENTE when existeEP finds it. It passes an error slot plus the
     * entity's twelve fields, all registered as in-out parameters, then writes every returned
     * value back into the same entity, so the caller sees whatever the procedure changed. It
     * returns the text the procedure left in parameter 1, or null without touching the database
     * when the procedure is absent.
     */
    protected String executePrI(Ly_curriculo_docente entidade)
    {
    	if (!existeEP("a_APrI_LY_CURRICULO_DOCENTE"))
    	{
    		return null;
    	}
    	
        // The connection comes from the repository and is not closed here; only the
        // CallableStatement is closed, by the try-with-resources block, on both the normal and the
        // exception path.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The JDBC escape syntax lists thirteen markers: one for the error text and twelve for the
        // table's columns in getDefinicaoColunas order.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CURRICULO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            	// Slot 1 starts as SQL NULL and serves only as the channel through which the
            	// procedure hands back an error message.
            	stmt.setString(1, null);
            	// Numbers are sent as BigDecimal to match their NUMERIC out registration: num_func
            	// goes through longValue and chave through shortValue, so a chave of 7 is sent as
            	// 7. A null number is sent as SQL NULL.
            	stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(3, (entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave().shortValue()) : null));
            	stmt.setString(4, entidade.getTipo());
            	// A null date is bound as SQL NULL. Otherwise the millisecond value is wrapped in
            	// java.sql.Timestamp.
            	stmt.setTimestamp(5, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
            	stmt.setTimestamp(6, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
            	stmt.setString(7, entidade.getGrande_area());
            	stmt.setString(8, entidade.getArea());
            	stmt.setString(9, entidade.getOutra_faculdade());
            	stmt.setString(10, entidade.getSit_doc());
            	stmt.setString(11, entidade.getTitulacao());
            	stmt.setString(12, entidade.getNome_curso());
            	stmt.setString(13, entidade.getObservacao());

            // Registering all thirteen slots as outputs turns each bound value into an in-out
            // parameter; a slot that is not registered cannot be read back after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);

            // The procedure runs in whatever transaction state the repository's connection is in;
            // nothing here commits or rolls back.
            stmt.execute();

            // Whatever the procedure placed in slot 1, including null, becomes the method's
            // result.
            erro = stmt.getString(1);

            // Values are copied back in the same slot order they were bound, overwriting every
            // field of the entity, dates included, with the procedure's output.
            entidade.setNum_func(stmt.getLong(2));
            entidade.setChave(stmt.getShort(3));
            entidade.setTipo(stmt.getString(4));
            entidade.setDtini(stmt.getTimestamp(5));
            entidade.setDtfim(stmt.getTimestamp(6));
            entidade.setGrande_area(stmt.getString(7));
            entidade.setArea(stmt.getString(8));
            entidade.setOutra_faculdade(stmt.getString(9));
            entidade.setSit_doc(stmt.getString(10));
            entidade.setTitulacao(stmt.getString(11));
            entidade.setNome_curso(stmt.getString(12));
            entidade.setObservacao(stmt.getString(13));

            return erro;
        }
        catch (java.sql.SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
				throw new TechneApplicationException(e.getMessage());
            }
            else
            {
				throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoI_LY_CURRICULO_DOCENTE with the same thirteen-slot binding as executePrI, but
     * registers only slot 1 as output. The twelve field values are therefore input only, and the
     * entity is never modified. It returns the text from slot 1, or null when existeEP finds no
     * such procedure.
     */
    protected String executePoI(Ly_curriculo_docente entidade)
    {
    	if (!existeEP("a_APoI_LY_CURRICULO_DOCENTE"))
    	{
    		return null;
    	}
    	
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CURRICULO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            	stmt.setString(1, null);
            	stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(3, (entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave().shortValue()) : null));
            	stmt.setString(4, entidade.getTipo());
            	stmt.setTimestamp(5, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
            	stmt.setTimestamp(6, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
            	stmt.setString(7, entidade.getGrande_area());
            	stmt.setString(8, entidade.getArea());
            	stmt.setString(9, entidade.getOutra_faculdade());
            	stmt.setString(10, entidade.getSit_doc());
            	stmt.setString(11, entidade.getTitulacao());
            	stmt.setString(12, entidade.getNome_curso());
            	stmt.setString(13, entidade.getObservacao());

            // Only the error slot is read back, so the procedure cannot alter the caller's entity
            // from here.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        }
        catch (java.sql.SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
				throw new TechneApplicationException(e.getMessage());
            }
            else
            {
				throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrU_LY_CURRICULO_DOCENTE with 25 parameters: slot 1 for the error text, slots 2 to
     * 13 for the old row's fields, and slots 14 to 25 for the new row's fields in the same column
     * order. Only slot 1 and the new-row slots are registered as outputs, so the procedure can
     * rewrite the new values, which are then copied into entidadeNova, while entidadeVelha is
     * never changed. The argument order here is new then old, the reverse of the validation
     * methods.
     */
    protected String executePrU(Ly_curriculo_docente entidadeNova, Ly_curriculo_docente entidadeVelha)
    {
    	if (!existeEP("a_APrU_LY_CURRICULO_DOCENTE"))
    	{
    		return null;
    	}
    	
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CURRICULO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            	// Each new-row slot sits 12 above its old-row slot: num_func is bound at 2 and at
            	// 14, observacao at 13 and at 25.
            	stmt.setString(1, null);
            	stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(3, (entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave().shortValue()) : null));
            	stmt.setString(4, entidadeVelha.getTipo());
            	stmt.setTimestamp(5, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
            	stmt.setTimestamp(6, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
            	stmt.setString(7, entidadeVelha.getGrande_area());
            	stmt.setString(8, entidadeVelha.getArea());
            	stmt.setString(9, entidadeVelha.getOutra_faculdade());
            	stmt.setString(10, entidadeVelha.getSit_doc());
            	stmt.setString(11, entidadeVelha.getTitulacao());
            	stmt.setString(12, entidadeVelha.getNome_curso());
            	stmt.setString(13, entidadeVelha.getObservacao());
            	// New-row values use the same conversions as the old row: BigDecimal via longValue
            	// or shortValue for the numbers, Timestamp for the dates, and SQL NULL for nulls.
            	stmt.setBigDecimal(14, (entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(15, (entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave().shortValue()) : null));
            	stmt.setString(16, entidadeNova.getTipo());
            	stmt.setTimestamp(17, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
            	stmt.setTimestamp(18, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
            	stmt.setString(19, entidadeNova.getGrande_area());
            	stmt.setString(20, entidadeNova.getArea());
            	stmt.setString(21, entidadeNova.getOutra_faculdade());
            	stmt.setString(22, entidadeNova.getSit_doc());
            	stmt.setString(23, entidadeNova.getTitulacao());
            	stmt.setString(24, entidadeNova.getNome_curso());
            	stmt.setString(25, entidadeNova.getObservacao());

            // The old-row slots 2 to 13 are deliberately left unregistered, so they stay input
            // only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            // Only the new-row slots are read back, into entidadeNova, in the order they were
            // bound.
            entidadeNova.setNum_func(stmt.getLong(14));
            entidadeNova.setChave(stmt.getShort(15));
            entidadeNova.setTipo(stmt.getString(16));
            entidadeNova.setDtini(stmt.getTimestamp(17));
            entidadeNova.setDtfim(stmt.getTimestamp(18));
            entidadeNova.setGrande_area(stmt.getString(19));
            entidadeNova.setArea(stmt.getString(20));
            entidadeNova.setOutra_faculdade(stmt.getString(21));
            entidadeNova.setSit_doc(stmt.getString(22));
            entidadeNova.setTitulacao(stmt.getString(23));
            entidadeNova.setNome_curso(stmt.getString(24));
            entidadeNova.setObservacao(stmt.getString(25));

            return erro;
        }
        catch (java.sql.SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
				throw new TechneApplicationException(e.getMessage());
            }
            else
            {
				throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoU_LY_CURRICULO_DOCENTE with the same 25-slot old-then-new layout as executePrU,
     * but registers only slot 1 as output. Neither entity is modified, and the method returns the
     * procedure's error text, or null when existeEP finds no such procedure.
     */
    protected String executePoU(Ly_curriculo_docente entidadeNova, Ly_curriculo_docente entidadeVelha)
    {
    	if (!existeEP("a_APoU_LY_CURRICULO_DOCENTE"))
    	{
    		return null;
    	}
    	
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CURRICULO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            	stmt.setString(1, null);
            	stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(3, (entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave().shortValue()) : null));
            	stmt.setString(4, entidadeVelha.getTipo());
            	stmt.setTimestamp(5, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
            	stmt.setTimestamp(6, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
            	stmt.setString(7, entidadeVelha.getGrande_area());
            	stmt.setString(8, entidadeVelha.getArea());
            	stmt.setString(9, entidadeVelha.getOutra_faculdade());
            	stmt.setString(10, entidadeVelha.getSit_doc());
            	stmt.setString(11, entidadeVelha.getTitulacao());
            	stmt.setString(12, entidadeVelha.getNome_curso());
            	stmt.setString(13, entidadeVelha.getObservacao());
            	stmt.setBigDecimal(14, (entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(15, (entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave().shortValue()) : null));
            	stmt.setString(16, entidadeNova.getTipo());
            	stmt.setTimestamp(17, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
            	stmt.setTimestamp(18, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
            	stmt.setString(19, entidadeNova.getGrande_area());
            	stmt.setString(20, entidadeNova.getArea());
            	stmt.setString(21, entidadeNova.getOutra_faculdade());
            	stmt.setString(22, entidadeNova.getSit_doc());
            	stmt.setString(23, entidadeNova.getTitulacao());
            	stmt.setString(24, entidadeNova.getNome_curso());
            	stmt.setString(25, entidadeNova.getObservacao());

            // With only the error slot registered, the new-row values in slots 14 to 25 are input
            // only in this call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        }
        catch (java.sql.SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
				throw new TechneApplicationException(e.getMessage());
            }
            else
            {
				throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Uses the same thirteen-slot in-out layout as executePrI, against
     * a_APrD_LY_CURRICULO_DOCENTE. The single row is sent to the procedure and then overwritten
     * with the values it returns. The result is the text from slot 1, or null when the procedure
     * is absent.
     */
    protected String executePrD(Ly_curriculo_docente entidade)
    {
    	if (!existeEP("a_APrD_LY_CURRICULO_DOCENTE"))
    	{
    		return null;
    	}
    	
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CURRICULO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            	stmt.setString(1, null);
            	stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(3, (entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave().shortValue()) : null));
            	stmt.setString(4, entidade.getTipo());
            	stmt.setTimestamp(5, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
            	stmt.setTimestamp(6, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
            	stmt.setString(7, entidade.getGrande_area());
            	stmt.setString(8, entidade.getArea());
            	stmt.setString(9, entidade.getOutra_faculdade());
            	stmt.setString(10, entidade.getSit_doc());
            	stmt.setString(11, entidade.getTitulacao());
            	stmt.setString(12, entidade.getNome_curso());
            	stmt.setString(13, entidade.getObservacao());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            // As in executePrI, every field of the passed entity is replaced by the procedure's
            // output values.
            entidade.setNum_func(stmt.getLong(2));
            entidade.setChave(stmt.getShort(3));
            entidade.setTipo(stmt.getString(4));
            entidade.setDtini(stmt.getTimestamp(5));
            entidade.setDtfim(stmt.getTimestamp(6));
            entidade.setGrande_area(stmt.getString(7));
            entidade.setArea(stmt.getString(8));
            entidade.setOutra_faculdade(stmt.getString(9));
            entidade.setSit_doc(stmt.getString(10));
            entidade.setTitulacao(stmt.getString(11));
            entidade.setNome_curso(stmt.getString(12));
            entidade.setObservacao(stmt.getString(13));

            return erro;
        }
        catch (java.sql.SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
				throw new TechneApplicationException(e.getMessage());
            }
            else
            {
				throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoD_LY_CURRICULO_DOCENTE with the same thirteen slots as executePrD, but only slot
     * 1 is an output. The entity is sent as input and left unchanged, and the result is the error
     * text, or null when existeEP finds no such procedure.
     */
    protected String executePoD(Ly_curriculo_docente entidade)
    {
    	if (!existeEP("a_APoD_LY_CURRICULO_DOCENTE"))
    	{
    		return null;
    	}
    	
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CURRICULO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            	stmt.setString(1, null);
            	stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
            	stmt.setBigDecimal(3, (entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave().shortValue()) : null));
            	stmt.setString(4, entidade.getTipo());
            	stmt.setTimestamp(5, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
            	stmt.setTimestamp(6, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
            	stmt.setString(7, entidade.getGrande_area());
            	stmt.setString(8, entidade.getArea());
            	stmt.setString(9, entidade.getOutra_faculdade());
            	stmt.setString(10, entidade.getSit_doc());
            	stmt.setString(11, entidade.getTitulacao());
            	stmt.setString(12, entidade.getNome_curso());
            	stmt.setString(13, entidade.getObservacao());

            // Only the error slot is registered here, matching executePoI and executePoU.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        }
        catch (java.sql.SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
				throw new TechneApplicationException(e.getMessage());
            }
            else
            {
				throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
