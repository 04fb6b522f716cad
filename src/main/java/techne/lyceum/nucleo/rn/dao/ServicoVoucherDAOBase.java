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
import techne.lyceum.nucleo.tabela.Ly_voucher;

/**
 * Serviço de acesso a dados para a entidade <code>LY_VOUCHER</code>.
 * 
 */
public abstract class ServicoVoucherDAOBase extends ServicoDAO<Ly_voucher>
{
    /**
     * Retorna o nome da tabela <code>LY_VOUCHER</code>.
     * 
     * @return LY_VOUCHER
     */
    public String getTabela()
    {
        // The same table name forms the suffix of the procedures called below, such as
        // a_APrI_LY_VOUCHER, but those calls spell it out rather than reading it from here.
        return "LY_VOUCHER";
    }

    /**
     * Retorna a lista com a definição das colunas (metadata) da tabela
     * <code>LY_VOUCHER</code>.
     * 
     * @return lista de definição de colunas
     */
    public List<DataMap> getDefinicaoColunas()
    {
        // A new list is built on each call, so a caller can change the result without affecting
        // later calls.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Each column is described by a DataMap with the keys nomeColuna, tipoColuna and
        // tamanhoColuna. The sizes, 10 for the three numeric columns and 20 for EMPRESA, are the
        // same limits validarTamanhoCampos enforces.
        DataMap id_voucher = new DataMap();
        id_voucher.put("nomeColuna", "ID_VOUCHER");
        id_voucher.put("tipoColuna", "T_NUMERO");
        id_voucher.put("tamanhoColuna", 10);
        listaColunas.add(id_voucher);

        DataMap id_lote_voucher = new DataMap();
        id_lote_voucher.put("nomeColuna", "ID_LOTE_VOUCHER");
        id_lote_voucher.put("tipoColuna", "T_NUMERO");
        id_lote_voucher.put("tamanhoColuna", 10);
        listaColunas.add(id_lote_voucher);

        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);

        // EMPRESA is the only T_CODIGO column, which is why it is checked by String length and
        // bound with setString in the procedure calls.
        DataMap empresa = new DataMap();
        empresa.put("nomeColuna", "EMPRESA");
        empresa.put("tipoColuna", "T_CODIGO");
        empresa.put("tamanhoColuna", 20);
        listaColunas.add(empresa);

        // The list order matches the order in which the stored procedures receive the columns as
        // parameters 2 to 5.
        return listaColunas;
    }

    /**
     * Recupera a mensagem de erro associada à chave informada.
     * 
     * @param chave
     *            nome da mensagem de erro
     * @return mensagem cadastrada para a chave, a mensagem padrão ou a
     *         própria chave, se desconhecida
     */
    public String getErrorMessage(String chave)
    {
        // Each known key follows the same pattern. MensagemLyceum.get is asked for the key, and a
        // result equal to the key itself means no registered text, so the hard-coded default is
        // returned instead. For example, with nothing registered for this key, the caller gets
        // "Campo id_voucher não informado.". On a hit the lookup is made twice, once to test and
        // once to return.
        if (chave.equals("lyceum.ly_voucher.cadastro.campo.id_voucher.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Campo id_voucher não informado.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.tamanho.campo.id_voucher.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Tamanho do campo id_voucher não permitido.";
        }

        // The not-informed keys exist only for id_voucher and id_lote_voucher, the two fields
        // validarNull requires.
        if (chave.equals("lyceum.ly_voucher.cadastro.campo.id_lote_voucher.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Campo id_lote_voucher não informado.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.tamanho.campo.id_lote_voucher.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Tamanho do campo id_lote_voucher não permitido.";
        }

        // pessoa and empresa have only length messages, because validarNull does not require these
        // two fields.
        if (chave.equals("lyceum.ly_voucher.cadastro.tamanho.campo.pessoa.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Tamanho do campo pessoa não permitido.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.tamanho.campo.empresa.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Tamanho do campo empresa não permitido.";
        }

        // These two keys serve validarPrimaryKey: nao.cadastrado when removing or changing a key
        // that is absent, ja.cadastrado when inserting a key that already exists.
        if (chave.equals("lyceum.ly_voucher.cadastro.voucher.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Voucher não cadastrado.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.voucher.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Voucher já cadastrado.";
        }

        // The callers do not pass the association keys from here on literally. The foreign-key and
        // reference checks assemble them from the operation text, so the middle segment (insercao,
        // alteracao, remocao) must stay exactly as written for these branches to match.
        if (chave.equals("lyceum.ly_voucher.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.voucher"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Inserção não permitida: não existe Empresa associado a Voucher.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.voucher"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Alteração não permitida: não existe Empresa associado a Voucher.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.voucher"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Inserção não permitida: não existe Pessoa associado a Voucher.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.voucher"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Alteração não permitida: não existe Pessoa associado a Voucher.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.insercao.nao.permitida.nao.existe.lotevoucher.associado.a.voucher"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Inserção não permitida: não existe LoteVoucher associado a Voucher.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.alteracao.nao.permitida.nao.existe.lotevoucher.associado.a.voucher"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Alteração não permitida: não existe LoteVoucher associado a Voucher.";
        }

        // validarReferenceFkLyCompraOfertaVoucher builds its key only during removal, so this is
        // the branch it reaches.
        if (chave.equals("lyceum.ly_voucher.cadastro.remocao.nao.permitida.existe.voucher.associado.a.compraoferta"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Remoção não permitida: existe Voucher associado a CompraOferta.";
        }

        if (chave.equals("lyceum.ly_voucher.cadastro.alteracao.nao.permitida.existe.voucher.associado.a.compraoferta"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            
            return "Alteração não permitida: existe Voucher associado a CompraOferta.";
        }
        

        // Any other key, including a misspelled one assembled by the checks below, is returned
        // unchanged, so the message shows the raw key. A null chave throws NullPointerException at
        // the first equals call.
        return chave;
    }

    /**
     * Valida campos nulos.
     * 
     * @param entidade
     *            objeto a ser validado
     */
    protected void validarNull(Ly_voucher entidade, boolean validaIdentity)
    {
        // Only the two key columns are required, and pessoa and empresa may be null.
        // Validacoes.ehNullOuVazio decides what counts as empty.
        if (Validacoes.ehNullOuVazio(entidade.getId_voucher()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.campo.id_voucher.nao.informado"));
        }

        // The checks run in field order, so when both keys are missing only the id_voucher message
        // is raised.
        if (Validacoes.ehNullOuVazio(entidade.getId_lote_voucher()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.campo.id_lote_voucher.nao.informado"));
        }

    }

    /**
     * Valida o tamanho dos campos de uma entidade <code>Ly_voucher</code>.
     * 
     * @param entidade
     *            a ser validado
     */
    protected void validarTamanhoCampos(Ly_voucher entidade)
    {
        
        // The limit applies to the value's decimal text, not its magnitude. 1234567890 has 10
        // characters and passes, while 12345678901 has 11 and fails. A minus sign counts as a
        // character, so -1234567890 also fails with 11.
        if((entidade.getId_voucher() != null) && (entidade.getId_voucher().toString().length() > 10))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.tamanho.campo.id_voucher.nao.permitido"));
        }
        
        if((entidade.getId_lote_voucher() != null) && (entidade.getId_lote_voucher().toString().length() > 10))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.tamanho.campo.id_lote_voucher.nao.permitido"));
        }
        
        // Null values are skipped here and are not treated as errors. Requiredness is checked only
        // by validarNull, which validarCampos runs before this method.
        if((entidade.getPessoa() != null) && (entidade.getPessoa().toString().length() > 10))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.tamanho.campo.pessoa.nao.permitido"));
        }
        
        // empresa is measured by String length, so 20 characters pass and 21 fail.
        if((entidade.getEmpresa() != null) && (entidade.getEmpresa().length() > 20))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.tamanho.campo.empresa.nao.permitido"));
        }
        
    }

    /**
     * Valida os valores dos campos da entidade <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            antigo objeto a ser verificado (utilizado apenas em
     *            alterações)
     * @param entidadeNova
     *            como o objeto deve ficar após as alterações
     * @param operacao
     *            operação que motivou a validação
     */
    @Override
    protected void validarCampos(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        // Insertion and removal each check a single entity: the new one being written, or the old
        // one being deleted. An operation other than the three tested here passes with no checks
        // at all.
        if(operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if(operacao == OperacaoDAO.REMOCAO)
        {
            // On removal only entidadeVelha is examined, because it is the row being deleted, and
            // entidadeNova is not read.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if(operacao == OperacaoDAO.ALTERACAO)
        {
            // A change validates both versions with the new one first, so an invalid new value is
            // reported before any problem in the stored one.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    

    /**
     * Valida PK da entidade <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            valor anterior de <code>Ly_voucher</code> (utilizado em
     *            alterações)
     * @param entidadeNova
     *            valor novo de <code>Ly_voucher</code>
     * @param operacao
     *            operação que motivou a validação
     */
    @Override
    protected void validarPrimaryKey(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        // Removal needs a key that is non-null and exists in the repository. A null key gets the
        // same not-registered message as a missing one.
        if(operacao == OperacaoDAO.REMOCAO)
        {
            if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_voucher.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.voucher.nao.cadastrado"));
            }
        }
        else if(operacao == OperacaoDAO.ALTERACAO)
        {
            // On a change, a null key skips the lookup and passes, so only a non-null key that is
            // absent raises nao.cadastrado. Only the new entity's key is looked up.
            if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_voucher.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.voucher.nao.cadastrado"));
            }
        }
        else if(operacao == OperacaoDAO.INSERCAO)
        {
            // On insertion the test is reversed: an existing key is the error. A null key again
            // skips the lookup.
            if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_voucher.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_voucher.cadastro.voucher.ja.cadastrado"));
            }
        }
    }
    
    

    /**
     * Valida se existe registros na tabela <code>LY_EMPRESA</code>
     * associado aos campo(s) Empresa da entidade <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            valor anterior de <code>Ly_voucher</code> (utilizado em
     *            alterações)
     * @param entidadeNova
     *            valor novo de <code>Ly_voucher</code>
     * @param operacao
     *            operação que motivou a validação
     */
    protected void validarForeignKeyFkLyVoucherLyEmpresa(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        // Removal is ignored here, because only insertion and change need the parent row to exist.
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            // A null empresa means no link to LY_EMPRESA, so there is nothing to check.
            if (entidadeNova.getEmpresa() == null)
            {
                return;
            }
            
            // When a change keeps the same empresa, the lookup is skipped. This line reads
            // entidadeVelha, so on ALTERACAO with a non-null new empresa that entity must not be
            // null.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa()))
            {
                return;
            }
            
            
            // The query only has to return a row, and DISTINCT 1 yields at most one. The value
            // goes in the params map under the name of the :empresa placeholder instead of being
            // written into the text.
            String query = " SELECT DISTINCT 1 FROM LY_EMPRESA WHERE  LY_EMPRESA.EMPRESA = :empresa ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("empresa", entidadeNova.getEmpresa());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // The key is built from the operation text in lower case. For example, if operacao
                // prints as INSERCAO, the key becomes
                // lyceum.ly_voucher.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.voucher,
                // which getErrorMessage knows.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_voucher.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.empresa.associado.a.voucher").toString()));
            }
        }
    }
    
    

    /**
     * Valida se existe registros na tabela <code>LY_PESSOA</code>
     * associado aos campo(s) Pessoa da entidade <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            valor anterior de <code>Ly_voucher</code> (utilizado em
     *            alterações)
     * @param entidadeNova
     *            valor novo de <code>Ly_voucher</code>
     * @param operacao
     *            operação que motivou a validação
     */
    protected void validarForeignKeyFkLyVoucherLyPessoa(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        // Same structure as the empresa check, aimed at LY_PESSOA.
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getPessoa() == null)
            {
                return;
            }
            
            // The unchanged test uses equals on the two pessoa values, so a change that keeps the
            // same number makes no database query.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))
            {
                return;
            }
            
            
            String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pessoa", entidadeNova.getPessoa());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // With ALTERACAO the key ends up as
                // lyceum.ly_voucher.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.voucher.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_voucher.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.voucher").toString()));
            }
        }
    }
    
    

    /**
     * Valida se existe registros na tabela <code>LY_LOTE_VOUCHER</code>
     * associado aos campo(s) LoteVoucher da entidade <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            valor anterior de <code>Ly_voucher</code> (utilizado em
     *            alterações)
     * @param entidadeNova
     *            valor novo de <code>Ly_voucher</code>
     * @param operacao
     *            operação que motivou a validação
     */
    protected void validarForeignKeyFkVoucher(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            // validarNull already requires id_lote_voucher, but this method still returns early on
            // null, so it does not depend on running after that check.
            if (entidadeNova.getId_lote_voucher() == null)
            {
                return;
            }
            
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_lote_voucher().equals(entidadeVelha.getId_lote_voucher()))
            {
                return;
            }
            
            
            // Only the lote id is matched. The lote row is looked up by ID_LOTE_VOUCHER alone.
            String query = " SELECT DISTINCT 1 FROM LY_LOTE_VOUCHER WHERE  LY_LOTE_VOUCHER.ID_LOTE_VOUCHER = :id_lote_voucher ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id_lote_voucher", entidadeNova.getId_lote_voucher());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // Keys built here use lotevoucher with no underscore, to match the keys in
                // getErrorMessage.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_voucher.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.lotevoucher.associado.a.voucher").toString()));
            }
        }
    }
    
    

    /**
     * Valida campos na FK da entidade <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            antigo objeto a ser verificado (utilizado apenas em
     *            alterações)
     * @param entidadeNova
     *            como o objeto deve ficar após as alterações
     * @param operacao
     *            operação que motivou a validação
     */
    @Override
    protected void validarForeignKey(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        // The three parent checks run in this order, and the first missing parent throws, which
        // stops the rest. For example, a new voucher with both an unknown empresa and an unknown
        // pessoa reports only the empresa message.
        validarForeignKeyFkLyVoucherLyEmpresa(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyVoucherLyPessoa(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkVoucher(entidadeVelha, entidadeNova, operacao);
    }
    
    

    /**
     * Valida se existe registros na tabela <code>LY_COMPRA_OFERTA</code>
     * associado a entidade <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            valor anterior de <code>Ly_voucher</code> (utilizado em
     *            alterações)
     * @param entidadeNova
     *            valor novo de <code>Ly_voucher</code>
     * @param operacao
     *            operação que motivou a validação
     */
    protected void validarReferenceFkLyCompraOfertaVoucher(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        // Only removal is checked. Insertion and change never query LY_COMPRA_OFERTA here.
        if (operacao == OperacaoDAO.REMOCAO)
        {
            // A purchase row matches only when both ID_VOUCHER and ID_LOTE_VOUCHER are equal to
            // the voucher's. A row with the same id under another lote does not block the removal.
            String query = " SELECT DISTINCT 1 FROM LY_COMPRA_OFERTA WHERE  LY_COMPRA_OFERTA.ID_VOUCHER = :id_voucher  " + 
            "AND  LY_COMPRA_OFERTA.ID_LOTE_VOUCHER = :id_lote_voucher ";

            Map<String, Object> params = new HashMap<String, Object>();
            // Both values come from entidadeVelha, the row being removed.
            params.put("id_voucher", entidadeVelha.getId_voucher());
            params.put("id_lote_voucher", entidadeVelha.getId_lote_voucher());
            

            if (getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // If REMOCAO prints as REMOCAO, the key becomes
                // lyceum.ly_voucher.cadastro.remocao.nao.permitida.existe.voucher.associado.a.compraoferta.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_voucher.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.voucher.associado.a.compraoferta").toString()));
            }
        }
    }

    /**
     * Valida referências na tabela <code>Ly_voucher</code>.
     * 
     * @param entidadeVelha
     *            valor anterior de <code>Ly_voucher</code> (utilizado em
     *            alterações)
     * @param entidadeNova
     *            valor novo de <code>Ly_voucher</code>
     * @param operacao
     *            operação que motivou a validação
     */
    @Override
    protected void validarReferencias(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao)
    {
        // LY_COMPRA_OFERTA is the only referencing table checked, so another child table needs its
        // own call added here.
        validarReferenceFkLyCompraOfertaVoucher(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Chama executePrI (Pré-Inserção).
     * 
     * @param entidade
     *            a ser gravada
     * @return código de erro
     */
    @Override
    protected String executePrI(Ly_voucher entidade)
    {
        // When existeEP reports no a_APrI_LY_VOUCHER procedure, null is returned and the entity is
        // left as it was.
        if (!existeEP("a_APrI_LY_VOUCHER"))
        {
            return null;
        }

        // The connection comes from the repository and is not closed here. The try-with-resources
        // closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // Five placeholders: 1 is the error text, and 2 to 5 are id_voucher, id_lote_voucher,
        // pessoa and empresa in the column order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VOUCHER(?,?,?,?,?)}"))
        {
            // Parameter 1 is sent as null and also registered as VARCHAR output, so it acts as an
            // in/out slot that the procedure fills with its error text.
            stmt.setString(1, null);
            // Each numeric field goes through longValue into a BigDecimal, matching the NUMERIC
            // output type registered for it, and a null field is sent as SQL NULL. For example,
            // id_voucher 42 is sent as BigDecimal 42.
            stmt.setBigDecimal(2, entidade.getId_voucher() != null ? new BigDecimal(entidade.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getEmpresa());
            // Parameters 2 to 5 are registered as outputs as well as inputs, so the procedure can
            // return a changed value for every column.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            // getString returns null when the procedure leaves the slot NULL, so erro may be null
            // as well as empty text. The empty initial value is never returned, because a failure
            // throws instead.
            erro = stmt.getString(1);
            // The procedure may change any field, so the out values are copied back into the entity
            // before it is written. Per JDBC, getLong returns 0 for SQL NULL, so a key sent or
            // returned as NULL comes back as 0; pessoa keeps null.
            entidade.setId_voucher(stmt.getLong(2));
            entidade.setId_lote_voucher(stmt.getLong(3));
            entidade.setPessoa(stmt.getObject(4) == null ? null : stmt.getLong(4));
            entidade.setEmpresa(stmt.getString(5));

            // The error text goes back to the caller unchanged. This method neither inspects it
            // nor throws on it.
            return erro;
        }
        catch (SQLException e)
        {
            // Each SQLException, whatever its error code, is rethrown as
            // TechneApplicationException carrying only the driver's message.
            if ((e.getErrorCode() > 50000))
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
     * Chama executePoI (Pós-Inserção).
     * 
     * @param entidade
     *            a ser gravada
     * @return código de erro
     */
    @Override
    protected String executePoI(Ly_voucher entidade)
    {
        if (!existeEP("a_APoI_LY_VOUCHER"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The post-insert call receives the same five values as the pre-insert one.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VOUCHER(?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_voucher() != null ? new BigDecimal(entidade.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getEmpresa());
            // Only parameter 1 is registered as output, so the procedure's other values are not
            // read back and the entity stays unchanged.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            if ((e.getErrorCode() > 50000))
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
     * Chama executePrU (Pré-Alteração).
     * 
     * @param entidadeNova
     *            a ser gravada
     * @param entidadeVelha
     *            já gravada
     * @return código de erro
     */
    @Override
    protected String executePrU(Ly_voucher entidadeNova, Ly_voucher entidadeVelha)
    {
        // Returns null without touching either entity when no a_APrU_LY_VOUCHER procedure exists.
        if (!existeEP("a_APrU_LY_VOUCHER"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // Nine placeholders: 1 is the error text, 2 to 5 are the old values, and 6 to 9 are the
        // new values, each group in column order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VOUCHER(?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            // The old values are input only, since no output is registered for positions 2 to 5.
            stmt.setBigDecimal(2, entidadeVelha.getId_voucher() != null ? new BigDecimal(entidadeVelha.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getId_lote_voucher() != null ? new BigDecimal(entidadeVelha.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            stmt.setString(5, entidadeVelha.getEmpresa());
            stmt.setBigDecimal(6, entidadeNova.getId_voucher() != null ? new BigDecimal(entidadeNova.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(7, entidadeNova.getId_lote_voucher() != null ? new BigDecimal(entidadeNova.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(8, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            stmt.setString(9, entidadeNova.getEmpresa());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Registering positions 6 to 9 lets the procedure rewrite the values about to be
            // stored.
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Only the new entity receives the procedure's values; entidadeVelha keeps what was
            // read. A NULL key becomes 0 through getLong and pessoa keeps null here too.
            entidadeNova.setId_voucher(stmt.getLong(6));
            entidadeNova.setId_lote_voucher(stmt.getLong(7));
            entidadeNova.setPessoa(stmt.getObject(8) == null ? null : stmt.getLong(8));
            entidadeNova.setEmpresa(stmt.getString(9));

            return erro;
        }
        catch (SQLException e)
        {
            if ((e.getErrorCode() > 50000))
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
     * Chama executePoU (Pós-Alteração).
     * 
     * @param entidadeNova
     *            a ser gravada
     * @param entidadeVelha
     *            já gravada
     * @return código de erro
     */
    @Override
    protected String executePoU(Ly_voucher entidadeNova, Ly_voucher entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_VOUCHER"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // Old and new values are both passed in the same nine-slot layout as the pre-change call.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VOUCHER(?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_voucher() != null ? new BigDecimal(entidadeVelha.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getId_lote_voucher() != null ? new BigDecimal(entidadeVelha.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            stmt.setString(5, entidadeVelha.getEmpresa());
            stmt.setBigDecimal(6, entidadeNova.getId_voucher() != null ? new BigDecimal(entidadeNova.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(7, entidadeNova.getId_lote_voucher() != null ? new BigDecimal(entidadeNova.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(8, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            stmt.setString(9, entidadeNova.getEmpresa());
            // Only the error text is read back, so neither entity is changed after the update.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            if ((e.getErrorCode() > 50000))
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
     * Chama executePrD (Pré-Deleção).
     * 
     * @param entidade
     *            a ser deletada
     * @return código de erro
     */
    @Override
    protected String executePrD(Ly_voucher entidade)
    {
        if (!existeEP("a_APrD_LY_VOUCHER"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // Unlike the post-delete call, this one registers positions 2 to 5 as outputs and copies
        // them into the entity to be deleted.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VOUCHER(?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_voucher() != null ? new BigDecimal(entidade.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getEmpresa());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values are written back into the entity to be deleted, a NULL key read as 0 by
            // getLong and a NULL pessoa as null.
            entidade.setId_voucher(stmt.getLong(2));
            entidade.setId_lote_voucher(stmt.getLong(3));
            entidade.setPessoa(stmt.getObject(4) == null ? null : stmt.getLong(4));
            entidade.setEmpresa(stmt.getString(5));

            // The returned error text is whatever the procedure left in slot 1, possibly null.
            return erro;
        }
        catch (SQLException e)
        {
            if ((e.getErrorCode() > 50000))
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
     * Chama executePoD (Pós-Deleção).
     * 
     * @param entidade
     *            a ser deletada
     * @return código de erro
     */
    @Override
    protected String executePoD(Ly_voucher entidade)
    {
        if (!existeEP("a_APoD_LY_VOUCHER"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The post-delete call passes the same four values and reads back only the error slot.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VOUCHER(?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_voucher() != null ? new BigDecimal(entidade.getId_voucher().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher().longValue()) : null);
            stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(5, entidade.getEmpresa());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            if ((e.getErrorCode() > 50000))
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
