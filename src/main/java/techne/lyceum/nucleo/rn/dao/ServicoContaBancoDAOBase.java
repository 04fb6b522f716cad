/*
 * Supplies the table-specific pieces for maintaining rows of LY_CONTA_BANCO on top of ServicoDAO,
 * whose overridden hooks receive the old and new Ly_conta_banco together with an OperacaoDAO.
 * validarCampos checks required fields and maximum lengths, validarPrimaryKey checks key existence
 * in the repository, and validarReferencias refuses deletes that still have dependent rows in four
 * other tables, matched by BANCO, AGENCIA and CONTA_BANCO. Every validation failure is a
 * LyceumException whose text comes from getErrorMessage, which prefers a MensagemLyceum
 * translation and otherwise uses a built-in Portuguese message. The six execute hooks call
 * optional stored procedures before and after each operation, and the pre-insert, pre-update and
 * pre-delete calls copy the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_conta_banco;

/**
 * Abstract, so a concrete subclass completes it; the class declares no fields, so it keeps no
 * state of its own beyond what ServicoDAO holds.
 */
public abstract class ServicoContaBancoDAOBase extends ServicoDAO<Ly_conta_banco>{

    /**
     * Physical table name; up to case it is the same table prefix used in every message key and
     * stored procedure name below.
     */
    public String getTabela() {
        return "LY_CONTA_BANCO";
    }
    
    /**
     * Builds a new list of seven column descriptors on each call, each a DataMap with nomeColuna,
     * tipoColuna and tamanhoColuna; the sizes here equal the limits hard-coded in
     * validarTamanhoCampos, so a size change has to be made in both places.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas;
        listaColunas = new ArrayList<>();

        // BANCO's size of 3 is compared in validarTamanhoCampos against the length of the number's
        // decimal text, not against a byte width.
        DataMap banco = new DataMap();
        banco.put("nomeColuna", "BANCO");
        banco.put("tipoColuna", "T_NUMERO_PEQUENO");
        banco.put("tamanhoColuna", 3);
        listaColunas.add(banco);
        DataMap agencia = new DataMap();
        agencia.put("nomeColuna", "AGENCIA");
        agencia.put("tipoColuna", "T_ALFASMALL");
        agencia.put("tamanhoColuna", 15);
        listaColunas.add(agencia);
        DataMap conta_banco = new DataMap();
        conta_banco.put("nomeColuna", "CONTA_BANCO");
        conta_banco.put("tipoColuna", "T_ALFASMALL");
        conta_banco.put("tamanhoColuna", 15);
        listaColunas.add(conta_banco);
        DataMap titular = new DataMap();
        titular.put("nomeColuna", "TITULAR");
        titular.put("tipoColuna", "T_ALFA_HUGE");
        titular.put("tamanhoColuna", 255);
        listaColunas.add(titular);
        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "T_ALFAEXTRALARGE");
        obs.put("tamanhoColuna", 2000);
        listaColunas.add(obs);
        // The last two descriptors use the plain type name varchar instead of the T_ type names
        // used above; both allow 40 characters.
        DataMap local_origem = new DataMap();
        local_origem.put("nomeColuna", "LOCAL_ORIGEM");
        local_origem.put("tipoColuna", "varchar");
        local_origem.put("tamanhoColuna", 40);
        listaColunas.add(local_origem);
        DataMap classificacao = new DataMap();
        classificacao.put("nomeColuna", "classificacao");
        classificacao.put("tipoColuna", "varchar");
        classificacao.put("tamanhoColuna", 40);
        listaColunas.add(classificacao);
        return listaColunas;
    }
        
    /**
     * Maps a message key to display text: each known key is looked up in MensagemLyceum, and the
     * lookup result is used only when it differs from the key itself, which the code takes to mean
     * a translation exists; otherwise the hard-coded Portuguese text is returned.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_conta_banco.cadastro.campo.banco.nao.informado")) {
           // Example: if MensagemLyceum.get returns the key unchanged, the condition is false and
           // the fallback text is returned; when a translation exists the lookup runs twice.
           if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo banco não informado.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.tamanho.campo.banco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo banco não permitido.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.campo.agencia.nao.informado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo agencia não informado.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.tamanho.campo.agencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo agencia não permitido.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.campo.conta_banco.nao.informado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo conta_banco não informado.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo conta_banco não permitido.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.tamanho.campo.titular.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo titular não permitido.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.tamanho.campo.obs.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo obs não permitido.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.tamanho.campo.local_origem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo local_origem não permitido.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.tamanho.campo.classificacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo classificacao não permitido.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.contabanco.nao.cadastrado")) {
            // This key is raised by validarPrimaryKey both for REMOCAO and for ALTERACAO when the
            // key is not found.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ContaBanco não cadastrado.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.contabanco.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ContaBanco já cadastrado.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.remocao.nao.permitida.existe.contabanco.associado.a.boleto")) {
            // The remocao and alteracao pairs below are reached by keys assembled at run time in
            // the validarReference methods from operacao.toString().toLowerCase(), so the literal
            // text here must stay aligned with those operation names.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe ContaBanco associado a Boleto.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.alteracao.nao.permitida.existe.contabanco.associado.a.boleto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe ContaBanco associado a Boleto.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.remocao.nao.permitida.existe.contabanco.associado.a.contaconvenio")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe ContaBanco associado a ContaConvenio.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.alteracao.nao.permitida.existe.contabanco.associado.a.contaconvenio")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe ContaBanco associado a ContaConvenio.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.remocao.nao.permitida.existe.contabanco.associado.a.lanccredito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe ContaBanco associado a LancCredito.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.alteracao.nao.permitida.existe.contabanco.associado.a.lanccredito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe ContaBanco associado a LancCredito.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.remocao.nao.permitida.existe.contabanco.associado.a.opcoesboleto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe ContaBanco associado a OpcoesBoleto.";
        } else if (chave.equals("lyceum.ly_conta_banco.cadastro.alteracao.nao.permitida.existe.contabanco.associado.a.opcoesboleto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe ContaBanco associado a OpcoesBoleto.";
        } 
        // Any key not listed, including a dynamically built key with no branch above, comes back
        // unchanged, so the exception text is then the raw key; chave must not be null, since the
        // first comparison calls chave.equals.
        return chave;
    }

    /**
     * Rejects an entity whose banco, agencia or conta_banco is null or empty according to
     * Validacoes.ehNullOuVazio, checking in that order so only the first missing field is
     * reported.
     */
    protected void validarNull(Ly_conta_banco entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getBanco())) {
             throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.campo.banco.nao.informado"));
        }
        
        if (Validacoes.ehNullOuVazio(entidade.getAgencia())) {
             throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.campo.agencia.nao.informado"));
        }
        
        if (Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
             throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.campo.conta_banco.nao.informado"));
        }
        
    }
    
    /**
     * Checks each field against its column size from getDefinicaoColunas, skipping nulls, and
     * throws on the first field that is too long; titular, obs, local_origem and classificacao may
     * be null because validarNull does not test them.
     */
    protected void validarTamanhoCampos(Ly_conta_banco entidade) {
        // banco is measured by its decimal text: 999 gives "999", length 3, and passes; 1000 gives
        // "1000", length 4, and fails; a negative value such as -12 counts its sign, giving length
        // 3.
        if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.tamanho.campo.banco.nao.permitido"));
        }
        
        if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.tamanho.campo.agencia.nao.permitido"));
        }
        
        if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.tamanho.campo.conta_banco.nao.permitido"));
        }
        
        if (entidade.getTitular() != null && entidade.getTitular().length() > 255) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.tamanho.campo.titular.nao.permitido"));
        }
        
        if (entidade.getObs() != null && entidade.getObs().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.tamanho.campo.obs.nao.permitido"));
        }
        
        if (entidade.getLocal_origem() != null && entidade.getLocal_origem().length() > 40) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.tamanho.campo.local_origem.nao.permitido"));
        }
        
        if (entidade.getClassificacao() != null && entidade.getClassificacao().length() > 40) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.tamanho.campo.classificacao.nao.permitido"));
        }
        
    }

    /**
     * Chooses which entity snapshot to validate by operation: inserts check only the new row,
     * deletes only the old row, and updates check both; any other OperacaoDAO value passes without
     * checks.
     */
    @Override
    protected void validarCampos(Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);

        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On delete the old row must still satisfy the same required-field and length rules,
            // otherwise removal fails with the same messages an insert would give.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new values are validated before the old ones, so when both are invalid the error
            // reported concerns the new entity.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Checks key existence through getRepositorio().existePK; the rule differs per operation, and
     * a null key is handled differently in each branch.
     */
    @Override
    protected void validarPrimaryKey(Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova,  OperacaoDAO operacao) {
        
        if (operacao == OperacaoDAO.REMOCAO) {
            // For delete a null key fails outright, since there is no row to identify; otherwise
            // the key must exist in the table.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_conta_banco.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.contabanco.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For update a null new key skips the check entirely; a non-null key must already
            // exist, so changing the key to a value not in the table is rejected.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_conta_banco.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.contabanco.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // For insert the only failure is a non-null key that already exists; a null key passes
            // this check.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_conta_banco.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conta_banco.cadastro.contabanco.ja.cadastrado"));
            }
        }

    }

    /**
     * Refuses deletion while LY_BOLETO still has a row with the same agencia, banco and
     * conta_banco as the old entity; for any other operation it does nothing.
     */
    protected void validarReferenceFkLyBoletContabancLyConta(Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova, OperacaoDAO operacao) {        
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 only tests existence; existeRegistroSql is asked whether any row
            // comes back, not how many.
            String query = " SELECT DISTINCT 1" +
                 " FROM LY_BOLETO" + 
                 " WHERE " +
                 " LY_BOLETO.AGENCIA = :agencia " +
                 " AND " +
                 " LY_BOLETO.BANCO = :banco " +
                 " AND " +
                 " LY_BOLETO.CONTA_BANCO = :conta_banco ";
            
            // Named parameters bind by name, so the order of insertion into this map has no
            // effect; the four reference checks put the same three keys in different orders.
            Map<String, Object> params = new HashMap<>();
            
            params.put("agencia", entidadeVelha.getAgencia());
            params.put("banco", entidadeVelha.getBanco());
            params.put("conta_banco", entidadeVelha.getConta_banco());
            
            // Example: with operacao REMOCAO and toString giving the constant name, the key
            // becomes
            // lyceum.ly_conta_banco.cadastro.remocao.nao.permitida.existe.contabanco.associado.a.boleto,
            // which getErrorMessage has a branch for.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_banco.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.contabanco.associado.a.boleto").toString()));
            }
        }
    }
    
    /**
     * Same existence test against LY_CONTA_CONVENIO on the same three columns; only deletions are
     * checked.
     */
    protected void validarReferenceFkLyContaConvenioLyConta(Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova, OperacaoDAO operacao) {        
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1" +
                 " FROM LY_CONTA_CONVENIO" + 
                 " WHERE " +
                 " LY_CONTA_CONVENIO.CONTA_BANCO = :conta_banco " +
                 " AND " +
                 " LY_CONTA_CONVENIO.BANCO = :banco " +
                 " AND " +
                 " LY_CONTA_CONVENIO.AGENCIA = :agencia ";
            
            Map<String, Object> params = new HashMap<>();
            
            params.put("conta_banco", entidadeVelha.getConta_banco());
            params.put("banco", entidadeVelha.getBanco());
            params.put("agencia", entidadeVelha.getAgencia());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_banco.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.contabanco.associado.a.contaconvenio").toString()));
            }
        }
    }
    
    protected void validarReferenceFkLyLancCreditoLyConta(Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova, OperacaoDAO operacao) {        
        if (operacao == OperacaoDAO.REMOCAO) {
            // LY_LANC_CREDITO holds the account in its _DEPOSITO columns, so the old entity's
            // values are matched against those rather than against columns named like this
            // table's.
            String query = " SELECT DISTINCT 1" +
                 " FROM LY_LANC_CREDITO" + 
                 " WHERE " +
                 " LY_LANC_CREDITO.CONTA_BANCO_DEPOSITO = :conta_banco " +
                 " AND " +
                 " LY_LANC_CREDITO.AGENCIA_DEPOSITO = :agencia " +
                 " AND " +
                 " LY_LANC_CREDITO.BANCO_DEPOSITO = :banco ";
            
            Map<String, Object> params = new HashMap<>();
            
            params.put("conta_banco", entidadeVelha.getConta_banco());
            params.put("agencia", entidadeVelha.getAgencia());
            params.put("banco", entidadeVelha.getBanco());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_banco.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.contabanco.associado.a.lanccredito").toString()));
            }
        }
    }
    
    /**
     * Same test against LY_OPCOES_BOLETO; the message suffix opcoesboleto must match the
     * getErrorMessage key.
     */
    protected void validarReferenceFkLyOpcoeContaOpcLyConta(Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova, OperacaoDAO operacao) {        
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1" +
                 " FROM LY_OPCOES_BOLETO" + 
                 " WHERE " +
                 " LY_OPCOES_BOLETO.BANCO = :banco " +
                 " AND " +
                 " LY_OPCOES_BOLETO.AGENCIA = :agencia " +
                 " AND " +
                 " LY_OPCOES_BOLETO.CONTA_BANCO = :conta_banco ";
            
            Map<String, Object> params = new HashMap<>();
            
            params.put("banco", entidadeVelha.getBanco());
            params.put("agencia", entidadeVelha.getAgencia());
            params.put("conta_banco", entidadeVelha.getConta_banco());
            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_banco.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.contabanco.associado.a.opcoesboleto").toString()));
            }
        }
    }
    
    /**
     * Runs the four dependency checks in a fixed order and stops at the first one that throws, so
     * when several tables reference the account, LY_BOLETO is the one reported.
     */
    @Override
    protected void validarReferencias(Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyBoletContabancLyConta(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyContaConvenioLyConta(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyLancCreditoLyConta(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOpcoeContaOpcLyConta(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls the optional pre-insert procedure a_APrI_LY_CONTA_BANCO; when existeEP reports it
     * absent, the method returns null without opening a statement.
     */
    @Override
    protected String executePrI(Ly_conta_banco entidade) {
        // The name passed to existeEP must match the procedure named in prepareCall for the hook
        // to run.
        if (!existeEP("a_APrI_LY_CONTA_BANCO")) {
            return null;
        }
        // Only the CallableStatement is closed by the try-with-resources; the Connection obtained
        // from the repository is left open.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Eight in/out parameters: slot 1 carries the error text back, and slots 2 to 8 send the
        // entity's fields and receive possibly altered values.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTA_BANCO(?,?,?,?,?,?,?,?)}")) {
            // The error slot is sent as SQL NULL, so the procedure starts with no message.
            stmt.setString(1, null);
            // banco is converted to BigDecimal for the NUMERIC parameter; a null banco is sent as
            // SQL NULL.
            stmt.setBigDecimal(2, entidade.getBanco() != null ? java.math.BigDecimal.valueOf(entidade.getBanco()) : null);
            stmt.setString(3, entidade.getAgencia());
            stmt.setString(4, entidade.getConta_banco());
            stmt.setString(5, entidade.getTitular());
            stmt.setString(6, entidade.getObs());
            stmt.setString(7, entidade.getLocal_origem());
            stmt.setString(8, entidade.getClassificacao());
            // Each slot is also registered as output so the values the procedure leaves in it can
            // be read after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.execute();
            // erro is whatever the procedure left in slot 1 and becomes this hook's return value.
            erro = stmt.getString(1);
            // The procedure's outputs overwrite all seven fields of the entity passed in; getShort
            // maps an SQL NULL in slot 2 to 0.
            entidade.setBanco(stmt.getShort(2));
            entidade.setAgencia(stmt.getString(3));
            entidade.setConta_banco(stmt.getString(4));
            entidade.setTitular(stmt.getString(5));
            entidade.setObs(stmt.getString(6));
            entidade.setLocal_origem(stmt.getString(7));
            entidade.setClassificacao(stmt.getString(8));
        } catch (java.sql.SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
            // carrying the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        // Null when the procedure is absent, otherwise the text from slot 1, itself null when the
        // procedure left it NULL.
        return erro;
    }

    /**
     * Post-insert counterpart of executePrI with the same eight inputs, but only slot 1 is
     * registered as output, so the entity is not modified.
     */
    @Override
    protected String executePoI(Ly_conta_banco entidade) {
        if (!existeEP("a_APoI_LY_CONTA_BANCO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTA_BANCO(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getBanco() != null ? java.math.BigDecimal.valueOf(entidade.getBanco()) : null);
            stmt.setString(3, entidade.getAgencia());
            stmt.setString(4, entidade.getConta_banco());
            stmt.setString(5, entidade.getTitular());
            stmt.setString(6, entidade.getObs());
            stmt.setString(7, entidade.getLocal_origem());
            stmt.setString(8, entidade.getClassificacao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Pre-update hook: the procedure gets the old values in slots 2 to 8 and the new values in
     * slots 9 to 15, fifteen parameters in all.
     */
    @Override
    protected String executePrU(Ly_conta_banco entidadeNova, Ly_conta_banco entidadeVelha) {
        if (!existeEP("a_APrU_LY_CONTA_BANCO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTA_BANCO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are input only; they are never registered as outputs and never read back.
            stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? java.math.BigDecimal.valueOf(entidadeVelha.getBanco()) : null);
            stmt.setString(3, entidadeVelha.getAgencia());
            stmt.setString(4, entidadeVelha.getConta_banco());
            stmt.setString(5, entidadeVelha.getTitular());
            stmt.setString(6, entidadeVelha.getObs());
            stmt.setString(7, entidadeVelha.getLocal_origem());
            stmt.setString(8, entidadeVelha.getClassificacao());
            stmt.setBigDecimal(9, entidadeNova.getBanco() != null ? java.math.BigDecimal.valueOf(entidadeNova.getBanco()) : null);
            stmt.setString(10, entidadeNova.getAgencia());
            stmt.setString(11, entidadeNova.getConta_banco());
            stmt.setString(12, entidadeNova.getTitular());
            stmt.setString(13, entidadeNova.getObs());
            stmt.setString(14, entidadeNova.getLocal_origem());
            stmt.setString(15, entidadeNova.getClassificacao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the error slot and the new-value slots 9 to 15 are registered as outputs, so
            // the procedure can rewrite the new values but not the old snapshot.
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Example: if the procedure returns AGENCIA "0001" in slot 10,
            // entidadeNova.getAgencia() becomes "0001" whatever the caller set; a NULL in slot 9
            // becomes banco 0 through getShort.
            entidadeNova.setBanco(stmt.getShort(9));
            entidadeNova.setAgencia(stmt.getString(10));
            entidadeNova.setConta_banco(stmt.getString(11));
            entidadeNova.setTitular(stmt.getString(12));
            entidadeNova.setObs(stmt.getString(13));
            entidadeNova.setLocal_origem(stmt.getString(14));
            entidadeNova.setClassificacao(stmt.getString(15));
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Post-update hook with the same fifteen inputs as executePrU; only the error text in slot 1
     * is read back, leaving both entities unchanged.
     */
    @Override
    protected String executePoU(Ly_conta_banco entidadeNova, Ly_conta_banco entidadeVelha) {
        if (!existeEP("a_APoU_LY_CONTA_BANCO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTA_BANCO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? java.math.BigDecimal.valueOf(entidadeVelha.getBanco()) : null);
            stmt.setString(3, entidadeVelha.getAgencia());
            stmt.setString(4, entidadeVelha.getConta_banco());
            stmt.setString(5, entidadeVelha.getTitular());
            stmt.setString(6, entidadeVelha.getObs());
            stmt.setString(7, entidadeVelha.getLocal_origem());
            stmt.setString(8, entidadeVelha.getClassificacao());
            stmt.setBigDecimal(9, entidadeNova.getBanco() != null ? java.math.BigDecimal.valueOf(entidadeNova.getBanco()) : null);
            stmt.setString(10, entidadeNova.getAgencia());
            stmt.setString(11, entidadeNova.getConta_banco());
            stmt.setString(12, entidadeNova.getTitular());
            stmt.setString(13, entidadeNova.getObs());
            stmt.setString(14, entidadeNova.getLocal_origem());
            stmt.setString(15, entidadeNova.getClassificacao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Pre-delete hook on the row being removed; like executePrI it registers slots 2 to 8 as
     * outputs and copies them back into the entity.
     */
    @Override
    protected String executePrD(Ly_conta_banco entidade) {
        if (!existeEP("a_APrD_LY_CONTA_BANCO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTA_BANCO(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getBanco() != null ? java.math.BigDecimal.valueOf(entidade.getBanco()) : null);
            stmt.setString(3, entidade.getAgencia());
            stmt.setString(4, entidade.getConta_banco());
            stmt.setString(5, entidade.getTitular());
            stmt.setString(6, entidade.getObs());
            stmt.setString(7, entidade.getLocal_origem());
            stmt.setString(8, entidade.getClassificacao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The copied values replace the fields of the entity passed in, with banco becoming 0
            // if slot 2 comes back NULL.
            entidade.setBanco(stmt.getShort(2));
            entidade.setAgencia(stmt.getString(3));
            entidade.setConta_banco(stmt.getString(4));
            entidade.setTitular(stmt.getString(5));
            entidade.setObs(stmt.getString(6));
            entidade.setLocal_origem(stmt.getString(7));
            entidade.setClassificacao(stmt.getString(8));
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Post-delete hook; it reads only the error text, so the entity passed in keeps its values.
     */
    @Override
    protected String executePoD(Ly_conta_banco entidade) {
        if (!existeEP("a_APoD_LY_CONTA_BANCO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTA_BANCO(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getBanco() != null ? java.math.BigDecimal.valueOf(entidade.getBanco()) : null);
            stmt.setString(3, entidade.getAgencia());
            stmt.setString(4, entidade.getConta_banco());
            stmt.setString(5, entidade.getTitular());
            stmt.setString(6, entidade.getObs());
            stmt.setString(7, entidade.getLocal_origem());
            stmt.setString(8, entidade.getClassificacao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        // As in the other five hooks, null means the procedure was not found; any other value is
        // the procedure's slot 1 text.
        return erro;
    }
}
