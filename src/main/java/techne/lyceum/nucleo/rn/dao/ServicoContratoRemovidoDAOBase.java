/*
 * Validates rows of LY_CONTRATO_REMOVIDO and wraps the optional stored procedures tied to the
 * table. The validation hooks check required fields, column sizes, primary-key existence and three
 * reference lookups. Each check throws LyceumException with text resolved by getErrorMessage,
 * which maps a fixed set of keys to MensagemLyceum text or a built-in Portuguese fallback. Each
 * execute* method first asks existeEP whether its procedure exists and returns null if it does
 * not. Otherwise it binds an error-text parameter followed by the entity's seven columns in
 * getDefinicaoColunas order, and returns the text the procedure leaves in that first parameter.
 * The PrI, PrU and PrD variants also read the column values back into an entity, so the procedure
 * can rewrite them.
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
import techne.lyceum.nucleo.tabela.Ly_contrato_removido;

/**
 * Declared abstract, so it is used only through a subclass; every override here is typed to
 * Ly_contrato_removido through the ServicoDAO type argument.
 */
public abstract class ServicoContratoRemovidoDAOBase extends ServicoDAO<Ly_contrato_removido> 
{


    public String getTabela()
    {
        return "LY_CONTRATO_REMOVIDO";
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls.
     * Entries are in the same order as stored-procedure parameters 2 to 8 below. Each
     * tamanhoColuna matches the limit checked in validarTamanhoCampos, except DATA_ACEITE, whose
     * size is not checked there.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
         listaColunas.add(aluno);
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
        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", 10);
         listaColunas.add(chave);
        DataMap contrato_aceito = new DataMap();
        contrato_aceito.put("nomeColuna", "CONTRATO_ACEITO");
        contrato_aceito.put("tipoColuna", "T_SIMNAO");
        contrato_aceito.put("tamanhoColuna", 1);
         listaColunas.add(contrato_aceito);
        DataMap data_aceite = new DataMap();
        data_aceite.put("nomeColuna", "DATA_ACEITE");
        // Unlike the other columns, the type here is a plain SQL type name rather than a T_ domain
        // name.
        data_aceite.put("tipoColuna", "datetime");
        data_aceite.put("tamanhoColuna", 23);
         listaColunas.add(data_aceite);
        DataMap oferta_de_curso = new DataMap();
        oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
        oferta_de_curso.put("tipoColuna", "T_NUMERO");
        oferta_de_curso.put("tamanhoColuna", 10);
         listaColunas.add(oferta_de_curso);
        return listaColunas;
    }

    /**
     * Resolves a message key by exact match against a fixed list. On a match it asks
     * MensagemLyceum for the text; if the lookup returns the key unchanged, it uses the built-in
     * Portuguese sentence instead. A key that matches no branch comes back as is, so a misspelt
     * key reaches the user verbatim. chave must not be null, since every branch calls chave.equals
     * on it.
     */
    public String getErrorMessage(String chave)
		{
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.campo.aluno.nao.informado"))
		    {
			 // Getting the key back from the lookup is the test for "no text configured". In the
			 // else branch the lookup runs a second time to return the configured text.
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo aluno não informado.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.tamanho.campo.aluno.nao.permitido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo aluno não permitido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.campo.ano.nao.informado"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo ano não informado.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.tamanho.campo.ano.nao.permitido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo ano não permitido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.campo.periodo.nao.informado"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo periodo não informado.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.tamanho.campo.periodo.nao.permitido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo periodo não permitido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.campo.chave.nao.informado"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo chave não informado.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.tamanho.campo.chave.nao.permitido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo chave não permitido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    // Only a size key exists for contrato_aceito, because validarNull does not check it
		    // for presence; the same holds for oferta_de_curso below.
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.tamanho.campo.contrato_aceito.nao.permitido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo contrato_aceito não permitido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    // data_aceite has only a presence key, because validarTamanhoCampos does not check its
		    // length.
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.campo.data_aceite.nao.informado"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo data_aceite não informado.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo oferta_de_curso não permitido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.contratoremovido.nao.cadastrado"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "ContratoRemovido não cadastrado.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.contratoremovido.ja.cadastrado"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "ContratoRemovido já cadastrado.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    // The paired insercao and alteracao keys from here down are not passed as literals
		    // anywhere in this class; the validarForeignKey* methods assemble them at run time
		    // from the operation name.
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.contratoremovido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe Aluno associado a ContratoRemovido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.contratoremovido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe Aluno associado a ContratoRemovido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.contratoremovido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe OfertaCurso associado a ContratoRemovido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.contratoremovido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe OfertaCurso associado a ContratoRemovido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.contratoremovido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe PeriodoLetivo associado a ContratoRemovido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    if(chave.equals("lyceum.ly_contrato_removido.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.contratoremovido"))
		    {
			 if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe PeriodoLetivo associado a ContratoRemovido.";
			 } else {
			    return MensagemLyceum.get(chave);
			 }
		    
		    }
		    // Any unknown key falls through to here, including a foreign-key key built for an
		    // operation that has no branch above, and is returned as the message text.
		    return chave;
		}

  	
       /**
        * Checks the required columns in the order aluno, ano, periodo, chave, data_aceite, and
        * throws on the first one that Validacoes.ehNullOuVazio flags. Only one missing field is
        * reported per call. data_aceite must be filled here, while contrato_aceito and
        * oferta_de_curso may be left empty.
        */
       protected void validarNull(Ly_contrato_removido entidade, boolean validaIdentity)
       {
		
            if (Validacoes.ehNullOuVazio(entidade.getAluno()))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.campo.aluno.nao.informado")); 
            }
		
            if (Validacoes.ehNullOuVazio(entidade.getAno()))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.campo.ano.nao.informado")); 
            }
		
            if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.campo.periodo.nao.informado")); 
            }
		
            if (Validacoes.ehNullOuVazio(entidade.getChave()))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.campo.chave.nao.informado")); 
            }
            // Campo Opcional: contrato_aceito

            // Campo Opcional: oferta_de_curso

		
            if (Validacoes.ehNullOuVazio(entidade.getData_aceite()))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.campo.data_aceite.nao.informado")); 
            }
        }



        /**
         * Enforces the maximum lengths from getDefinicaoColunas. Null fields are skipped, leaving
         * presence to validarNull. A numeric field is measured by the length of its toString form,
         * so its limit counts characters. Example: ano 2024 gives "2024", 4 characters, and
         * passes, while 20240 gives 5 and fails. A minus sign also counts, so periodo -1 passes
         * and -10 fails. Checks run in column order and the first violation throws.
         */
        protected void validarTamanhoCampos(Ly_contrato_removido entidade)
        {
            if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.tamanho.campo.aluno.nao.permitido")); 
            }
            if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.tamanho.campo.ano.nao.permitido")); 
            }
            if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.tamanho.campo.periodo.nao.permitido")); 
            }
            // With a limit of 10 characters, chave 9999999999 passes and 10000000000 fails.
            if ((entidade.getChave() != null) && (entidade.getChave().toString().length() > 10))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.tamanho.campo.chave.nao.permitido")); 
            }
            if ((entidade.getContrato_aceito() != null) && (entidade.getContrato_aceito().length() > 1))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.tamanho.campo.contrato_aceito.nao.permitido")); 
            }
            if ((entidade.getOferta_de_curso() != null) && (entidade.getOferta_de_curso().toString().length() > 10))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")); 
            }
        }

    /**
     * Picks which entity to check from the operation. INSERCAO checks only the new values and
     * REMOCAO only the old ones. ALTERACAO checks the new values before the old, so a problem in
     * the new data is reported first. In every case presence runs before size, so a null field
     * gets the "não informado" message rather than a size message. Any other operation value
     * passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_contrato_removido entidadeVelha, Ly_contrato_removido entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova, false);
           validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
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
     * Checks key existence through the repository. REMOCAO needs a non-null key that exists.
     * ALTERACAO needs the new key to exist whenever it is non-null. INSERCAO is refused when its
     * non-null key already exists. A null key on ALTERACAO or INSERCAO skips the lookup entirely.
     */
    @Override
    protected void validarPrimaryKey(Ly_contrato_removido entidadeVelha, Ly_contrato_removido entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            // The null test comes first, so existePK is not called with a null key; on REMOCAO a
            // null key gets the same message as a key that is not found.
            if(entidadeVelha.getPK() == null || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_contrato_removido.class)))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.contratoremovido.nao.cadastrado")); 
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Only the new key is looked up, so changing the key to a value with no stored row is
            // rejected as "não cadastrado".
            if (entidadeNova.getPK() != null)
            {
                if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato_removido.class))
                {
                    throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.contratoremovido.nao.cadastrado")); 
                }
            }
        }
        else 
        {
            if (operacao == OperacaoDAO.INSERCAO)
            {
                if (entidadeNova.getPK() != null)
                {
                    if (getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato_removido.class))
                    {
                        throw new LyceumException(getErrorMessage("lyceum.ly_contrato_removido.cadastro.contratoremovido.ja.cadastrado")); 
                    }
                }
            }
        }
    }

        /**
         * Confirms that the new entity's aluno exists in LY_ALUNO, for INSERCAO and ALTERACAO
         * only; REMOCAO returns without a lookup. A null aluno is skipped here and left to
         * validarNull.
         */
        protected void validarForeignKeyFkLyContAluRemLyAluno(Ly_contrato_removido entidadeVelha, Ly_contrato_removido entidadeNova, OperacaoDAO operacao)
        {
            if ( (operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
            {
                if ((entidadeNova.getAluno() == null))
                {
                    return;
                }
                // Na alteracao, so valida quando o aluno mudou
                if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getAluno().equals(entidadeVelha.getAluno()))))
                {
                    return;
                }
                // The value goes in through the named parameter :aluno, not by concatenation.
                // DISTINCT 1 yields at most one row however many students match.
                String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.ALUNO = :aluno ";
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeNova.getAluno());
                if (!getRepositorio().existeRegistroSql(query.toString(), params))
                {
                    // Builds the message key from the operation name. If INSERCAO's toString is
                    // its name, lowercasing gives "insercao" and the key becomes
                    // lyceum.ly_contrato_removido.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.contratoremovido,
                    // which matches a branch in getErrorMessage.
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_contrato_removido.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.contratoremovido").toString())); 
                }
            }
        }
        /**
         * Follows the same pattern for oferta_de_curso against LY_OFERTA_CURSO. The field is
         * optional, so a null value is accepted without a lookup, and on ALTERACAO an unchanged
         * value is not looked up again.
         */
        protected void validarForeignKeyFkLyContAluRemOferCurso(Ly_contrato_removido entidadeVelha, Ly_contrato_removido entidadeNova, OperacaoDAO operacao)
        {
            if ( (operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
            {
                if ((entidadeNova.getOferta_de_curso() == null))
                {
                    return;
                }
                // On ALTERACAO, entidadeVelha must be non-null because its getter is called. A
                // null old value compares unequal and so leads to a lookup.
                if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso()))))
                {
                    return;
                }
                String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE " + " LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
                Map<String, Object> params = new HashMap<>();
                params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
                if (!getRepositorio().existeRegistroSql(query.toString(), params))
                {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_contrato_removido.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.ofertacurso.associado.a.contratoremovido").toString())); 
                }
            }
        }
        /**
         * Checks the (ano, periodo) pair against LY_PERIODO_LETIVO as one composite reference. If
         * either half is null the check is skipped. On ALTERACAO it is skipped only when both
         * halves are unchanged. Example: keeping ano and changing periodo from 1 to 2 runs the
         * lookup for the new pair.
         */
        protected void validarForeignKeyFkLyContAluRemPerLetiv(Ly_contrato_removido entidadeVelha, Ly_contrato_removido entidadeNova, OperacaoDAO operacao)
        {
            if ( (operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
            {
                if ((entidadeNova.getAno() == null) || (entidadeNova.getPeriodo() == null))
                {
                    return;
                }
                if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getAno().equals(entidadeVelha.getAno())) && (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))))
                {
                    return;
                }
                String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE " + " LY_PERIODO_LETIVO.ANO = :ano " + " AND " + " LY_PERIODO_LETIVO.PERIODO = :periodo ";
                Map<String, Object> params = new HashMap<>();
                // Both values go into one map under the names used in the query's placeholders; a
                // name that does not match would leave a placeholder unbound.
                params.put("ano", entidadeNova.getAno());params.put("periodo", entidadeNova.getPeriodo());
                if (!getRepositorio().existeRegistroSql(query.toString(), params))
                {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_contrato_removido.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.contratoremovido").toString())); 
                }
            }
        }
    
    /**
     * Runs the three reference checks in a fixed order: aluno, oferta de curso, periodo letivo.
     * The first missing reference throws, and the later checks do not run.
     */
    @Override
    protected void validarForeignKey(Ly_contrato_removido entidadeVelha, Ly_contrato_removido entidadeNova, OperacaoDAO operacao)
    {
		validarForeignKeyFkLyContAluRemLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyContAluRemOferCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyContAluRemPerLetiv(entidadeVelha, entidadeNova, operacao);
        
    }
    
    /**
     * Returns null when existeEP does not report a_APrI_LY_CONTRATO_REMOVIDO, before any
     * connection or statement is used. Otherwise it returns whatever the procedure leaves in
     * parameter 1, which can also be null.
     */
    @Override
    protected String executePrI(Ly_contrato_removido entidade)
    {
        if (!existeEP("a_APrI_LY_CONTRATO_REMOVIDO"))
        {
            return null;
        }
        // Only the statement is closed by try-with-resources. The connection comes from the
        // repository and is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTRATO_REMOVIDO(?,?,?,?,?,?,?,?)}"))
        {
            // Parameter 1 carries the procedure's error text. Parameters 2 to 8 are the columns in
            // getDefinicaoColunas order.
		    // Parameter 1 goes in as NULL. Whatever the procedure puts there becomes the return
		    // value.
		    stmt.setString(1, null);
		    stmt.setString(2, entidade.getAluno());
		    // A numeric field is passed as a BigDecimal built from the entity's number, and a null
		    // field becomes SQL NULL. data_aceite is converted to a Timestamp through its
		    // millisecond value.
		    stmt.setBigDecimal(3,(entidade.getAno()!= null)? new BigDecimal(entidade.getAno()):null);
		    stmt.setBigDecimal(4,(entidade.getPeriodo()!= null)? new BigDecimal(entidade.getPeriodo()):null);
		    stmt.setBigDecimal(5,(entidade.getChave()!= null)? new BigDecimal(entidade.getChave()):null);
		    stmt.setString(6, entidade.getContrato_aceito());
		    stmt.setTimestamp(7,(entidade.getData_aceite()!= null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(8,(entidade.getOferta_de_curso()!= null)? new BigDecimal(entidade.getOferta_de_curso()):null);
		    // Every parameter is also registered as an output. Together with the values set above,
		    // each acts as in/out, and the procedure's final values can be read after execute.
		    stmt.registerOutParameter(1, Types.VARCHAR);
		    stmt.registerOutParameter(2, Types.VARCHAR);
		    stmt.registerOutParameter(3, Types.NUMERIC);
		    stmt.registerOutParameter(4, Types.NUMERIC);
		    stmt.registerOutParameter(5, Types.NUMERIC);
		    stmt.registerOutParameter(6, Types.CHAR);
		    stmt.registerOutParameter(7, Types.TIMESTAMP);
		    stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.execute();
            
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            // getShort, getByte and getLong return 0 for an SQL NULL. A null ano, periodo or chave
            // coming back from the procedure therefore becomes 0; oferta_de_curso keeps null.
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setChave(stmt.getLong(5));
            entidade.setContrato_aceito(stmt.getString(6));
            entidade.setData_aceite(stmt.getTimestamp(7));
            entidade.setOferta_de_curso(stmt.getObject(8) == null ? null : stmt.getLong(8));
            
            return erro;
        }
        catch (SQLException e)
        {
            // Any SQLException, including one raised inside the procedure, is rethrown as
            // TechneApplicationException with the driver's message in both branches. The original
            // exception is not attached as a cause.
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
     * Binds the same eight parameters as executePrI but registers only parameter 1 as an output.
     * The entity is therefore not changed, and only the procedure's text is returned. Null means
     * either that existeEP found no procedure or that the procedure left parameter 1 NULL.
     */
    @Override
    protected String executePoI(Ly_contrato_removido entidade)
    {
        if (!existeEP("a_APoI_LY_CONTRATO_REMOVIDO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTRATO_REMOVIDO(?,?,?,?,?,?,?,?)}"))
        {
		    stmt.setString(1, null);
		    stmt.setString(2, entidade.getAluno());
		    stmt.setBigDecimal(3,(entidade.getAno()!= null)? new BigDecimal(entidade.getAno()):null);
		    stmt.setBigDecimal(4,(entidade.getPeriodo()!= null)? new BigDecimal(entidade.getPeriodo()):null);
		    stmt.setBigDecimal(5,(entidade.getChave()!= null)? new BigDecimal(entidade.getChave()):null);
		    stmt.setString(6, entidade.getContrato_aceito());
		    stmt.setTimestamp(7,(entidade.getData_aceite()!= null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(8,(entidade.getOferta_de_curso()!= null)? new BigDecimal(entidade.getOferta_de_curso()):null);
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);
            
            return erro;
        }
        catch (SQLException e)
        {
            // As in executePrI, every SQL failure surfaces as TechneApplicationException carrying
            // only the driver's message.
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
     * The Java method takes entidadeNova first, but the procedure receives the old values in
     * parameters 2 to 8 and the new ones in 9 to 15, each group in getDefinicaoColunas order. Only
     * parameters 1 and 9 to 15 are outputs, so the old values are input only and entidadeVelha is
     * not modified.
     */
    @Override
    protected String executePrU(Ly_contrato_removido entidadeNova, Ly_contrato_removido entidadeVelha)
    {
        if (!existeEP("a_APrU_LY_CONTRATO_REMOVIDO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTRATO_REMOVIDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
		    stmt.setString(1, null);
		    stmt.setString(2, entidadeVelha.getAluno());
		    stmt.setBigDecimal(3,(entidadeVelha.getAno()!= null)? new BigDecimal(entidadeVelha.getAno()):null);
		    stmt.setBigDecimal(4,(entidadeVelha.getPeriodo()!= null)? new BigDecimal(entidadeVelha.getPeriodo()):null);
		    stmt.setBigDecimal(5,(entidadeVelha.getChave()!= null)? new BigDecimal(entidadeVelha.getChave()):null);
		    stmt.setString(6, entidadeVelha.getContrato_aceito());
		    stmt.setTimestamp(7,(entidadeVelha.getData_aceite()!= null)?new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(8,(entidadeVelha.getOferta_de_curso()!= null)? new BigDecimal(entidadeVelha.getOferta_de_curso()):null);
		    // The new values start at 9, so the new chave goes to 12 and the new oferta_de_curso
		    // to 15, each old position plus seven.
		    stmt.setString(9, entidadeNova.getAluno());
		    stmt.setBigDecimal(10,(entidadeNova.getAno()!= null)? new BigDecimal(entidadeNova.getAno()):null);
		    stmt.setBigDecimal(11,(entidadeNova.getPeriodo()!= null)? new BigDecimal(entidadeNova.getPeriodo()):null);
		    stmt.setBigDecimal(12,(entidadeNova.getChave()!= null)? new BigDecimal(entidadeNova.getChave()):null);
		    stmt.setString(13, entidadeNova.getContrato_aceito());
		    stmt.setTimestamp(14,(entidadeNova.getData_aceite()!= null)?new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(15,(entidadeNova.getOferta_de_curso()!= null)? new BigDecimal(entidadeNova.getOferta_de_curso()):null);
		    stmt.registerOutParameter(1, Types.VARCHAR);
		    stmt.registerOutParameter(9, Types.VARCHAR);
		    stmt.registerOutParameter(10, Types.NUMERIC);
		    stmt.registerOutParameter(11, Types.NUMERIC);
		    stmt.registerOutParameter(12, Types.NUMERIC);
		    stmt.registerOutParameter(13, Types.CHAR);
		    stmt.registerOutParameter(14, Types.TIMESTAMP);
		    stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.execute();
            
            erro = stmt.getString(1);
            // Results are copied into entidadeNova only. SQL NULL key numerics come back as 0, as
            // in executePrI.
            entidadeNova.setAluno(stmt.getString(9));
            entidadeNova.setAno(stmt.getShort(10));
            entidadeNova.setPeriodo(stmt.getByte(11));
            entidadeNova.setChave(stmt.getLong(12));
            entidadeNova.setContrato_aceito(stmt.getString(13));
            entidadeNova.setData_aceite(stmt.getTimestamp(14));
            entidadeNova.setOferta_de_curso(stmt.getObject(15) == null ? null : stmt.getLong(15));
			
            return erro;
        }
        catch (SQLException e)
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
     * Uses the same 15-parameter layout as executePrU, old values then new, but only parameter 1
     * is an output, so neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_contrato_removido entidadeNova, Ly_contrato_removido entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_CONTRATO_REMOVIDO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTRATO_REMOVIDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
		    stmt.setString(1, null);
		    stmt.setString(2, entidadeVelha.getAluno());
		    stmt.setBigDecimal(3,(entidadeVelha.getAno()!= null)? new BigDecimal(entidadeVelha.getAno()):null);
		    stmt.setBigDecimal(4,(entidadeVelha.getPeriodo()!= null)? new BigDecimal(entidadeVelha.getPeriodo()):null);
		    stmt.setBigDecimal(5,(entidadeVelha.getChave()!= null)? new BigDecimal(entidadeVelha.getChave()):null);
		    stmt.setString(6, entidadeVelha.getContrato_aceito());
		    stmt.setTimestamp(7,(entidadeVelha.getData_aceite()!= null)?new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(8,(entidadeVelha.getOferta_de_curso()!= null)? new BigDecimal(entidadeVelha.getOferta_de_curso()):null);
		    stmt.setString(9, entidadeNova.getAluno());
		    stmt.setBigDecimal(10,(entidadeNova.getAno()!= null)? new BigDecimal(entidadeNova.getAno()):null);
		    stmt.setBigDecimal(11,(entidadeNova.getPeriodo()!= null)? new BigDecimal(entidadeNova.getPeriodo()):null);
		    stmt.setBigDecimal(12,(entidadeNova.getChave()!= null)? new BigDecimal(entidadeNova.getChave()):null);
		    stmt.setString(13, entidadeNova.getContrato_aceito());
		    stmt.setTimestamp(14,(entidadeNova.getData_aceite()!= null)?new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(15,(entidadeNova.getOferta_de_curso()!= null)? new BigDecimal(entidadeNova.getOferta_de_curso()):null);
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);
            
            return erro;
        }
        catch (SQLException e)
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
     * Uses the same eight-parameter in/out binding as executePrI, applied to one entity, and
     * returns null when existeEP does not report a_APrD_LY_CONTRATO_REMOVIDO.
     */
    @Override
    protected String executePrD(Ly_contrato_removido entidade)
    {
        if (!existeEP("a_APrD_LY_CONTRATO_REMOVIDO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTRATO_REMOVIDO(?,?,?,?,?,?,?,?)}"))
        {
		    stmt.setString(1, null);
		    stmt.setString(2, entidade.getAluno());
		    stmt.setBigDecimal(3,(entidade.getAno()!= null)? new BigDecimal(entidade.getAno()):null);
		    stmt.setBigDecimal(4,(entidade.getPeriodo()!= null)? new BigDecimal(entidade.getPeriodo()):null);
		    stmt.setBigDecimal(5,(entidade.getChave()!= null)? new BigDecimal(entidade.getChave()):null);
		    stmt.setString(6, entidade.getContrato_aceito());
		    stmt.setTimestamp(7,(entidade.getData_aceite()!= null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(8,(entidade.getOferta_de_curso()!= null)? new BigDecimal(entidade.getOferta_de_curso()):null);
		    stmt.registerOutParameter(1, Types.VARCHAR);
		    stmt.registerOutParameter(2, Types.VARCHAR);
		    stmt.registerOutParameter(3, Types.NUMERIC);
		    stmt.registerOutParameter(4, Types.NUMERIC);
		    stmt.registerOutParameter(5, Types.NUMERIC);
		    stmt.registerOutParameter(6, Types.CHAR);
		    stmt.registerOutParameter(7, Types.TIMESTAMP);
		    stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.execute();
            
            // The entity is overwritten even on delete. Numeric SQL NULLs in the key become 0.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setChave(stmt.getLong(5));
            entidade.setContrato_aceito(stmt.getString(6));
            entidade.setData_aceite(stmt.getTimestamp(7));
            entidade.setOferta_de_curso(stmt.getObject(8) == null ? null : stmt.getLong(8));
            
            return erro;
        }
        catch (SQLException e)
        {
            // Error handling matches the other execute* methods: the SQLException becomes a
            // TechneApplicationException with its message only.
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
	 * Like executePoI, it passes the entity's seven columns in but reads back only parameter 1, so
	 * the entity keeps the values it had before the call.
	 */
	@Override
    protected String executePoD(Ly_contrato_removido entidade)
    {
        if (!existeEP("a_APoD_LY_CONTRATO_REMOVIDO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTRATO_REMOVIDO(?,?,?,?,?,?,?,?)}"))
        {
		    stmt.setString(1, null);
		    stmt.setString(2, entidade.getAluno());
		    stmt.setBigDecimal(3,(entidade.getAno()!= null)? new BigDecimal(entidade.getAno()):null);
		    stmt.setBigDecimal(4,(entidade.getPeriodo()!= null)? new BigDecimal(entidade.getPeriodo()):null);
		    stmt.setBigDecimal(5,(entidade.getChave()!= null)? new BigDecimal(entidade.getChave()):null);
		    stmt.setString(6, entidade.getContrato_aceito());
		    stmt.setTimestamp(7,(entidade.getData_aceite()!= null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
		    stmt.setBigDecimal(8,(entidade.getOferta_de_curso()!= null)? new BigDecimal(entidade.getOferta_de_curso()):null);
		    stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);
            
            return erro;
        }
        catch (SQLException e)
        {
            // Failures are reported the same way as in the other execute* methods, whatever the
            // database error code.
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
