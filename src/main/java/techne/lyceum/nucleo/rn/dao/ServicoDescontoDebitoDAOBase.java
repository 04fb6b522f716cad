/*
 * Supplies the LY_DESCONTO_DEBITO table specifics on top of ServicoDAOSP: column metadata, error
 * texts, field validation, key and reference checks, and calls to optional stored procedures
 * around each write. The validation methods read the old snapshot, the new one or both, depending
 * on the OperacaoDAO value. Any failure is reported by throwing LyceumException with text from
 * getErrorMessage. The key and reference checks query the database through getRepositorio(). The
 * execute methods open CallableStatements on the repository's connection and return nothing when
 * existeEP reports the procedure absent. Those whose names contain Pr copy the procedure's output
 * back into the entity, so values can change between validation and the write.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;

/**
 * Declared abstract, so it is used only through a subclass. Every member here is specific to the
 * Ly_desconto_debito entity and its table.
 */
public abstract class ServicoDescontoDebitoDAOBase extends ServicoDAOSP<Ly_desconto_debito> {
    
    /**
     * Upper-case table name, spelled the same way the SQL in this class writes table names.
     */
    public String getTabela(){
     return "LY_DESCONTO_DEBITO";
    }
    
    /**
     * Builds a new list on every call, with one DataMap per column under the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The eight columns come in the same order as parameters 2 to 9
     * of the stored procedure calls below. The sizes match the limits enforced in
     * validarTamanhoCampos, for example 20 for RESP and 100 for DESCRICAO.
     */
    public List<DataMap> getDefinicaoColunas(){
     List<DataMap> listaColunas = new ArrayList<>();
     DataMap lanc_deb = new DataMap();
     lanc_deb.put("nomeColuna","LANC_DEB");
     lanc_deb.put("tipoColuna","T_NUMERO");
     lanc_deb.put("tamanhoColuna",10);
     listaColunas.add(lanc_deb);
     DataMap resp = new DataMap();
     resp.put("nomeColuna","RESP");
     resp.put("tipoColuna","T_CODIGO");
     resp.put("tamanhoColuna",20);
     listaColunas.add(resp);
     DataMap motivo_desconto = new DataMap();
     motivo_desconto.put("nomeColuna","MOTIVO_DESCONTO");
     motivo_desconto.put("tipoColuna","T_CODIGO");
     motivo_desconto.put("tamanhoColuna",20);
     listaColunas.add(motivo_desconto);
     DataMap valor = new DataMap();
     valor.put("nomeColuna","VALOR");
     valor.put("tipoColuna","T_DECIMAL_MEDIO");
     // For VALOR, 10 is a count of digits. validarTamanhoCampos checks it as BigDecimal precision
     // after rounding to two decimals, not as text length.
     valor.put("tamanhoColuna",10);
     listaColunas.add(valor);
     DataMap data = new DataMap();
     data.put("nomeColuna","DATA");
     data.put("tipoColuna","T_DATA");
     // 23 is only the declared size for DATA; validarTamanhoCampos does no length check for this
     // column.
     data.put("tamanhoColuna",23);
     listaColunas.add(data);
     DataMap tipo_parcelamento = new DataMap();
     tipo_parcelamento.put("nomeColuna","TIPO_PARCELAMENTO");
     tipo_parcelamento.put("tipoColuna","T_NUMERO_PEQUENO");
     tipo_parcelamento.put("tamanhoColuna",3);
     listaColunas.add(tipo_parcelamento);
     DataMap descricao = new DataMap();
     descricao.put("nomeColuna","DESCRICAO");
     descricao.put("tipoColuna","T_ALFALARGE");
     descricao.put("tamanhoColuna",100);
     listaColunas.add(descricao);
     DataMap lote = new DataMap();
     lote.put("nomeColuna","LOTE");
     lote.put("tipoColuna","T_NUMERO");
     lote.put("tamanhoColuna",10);
     listaColunas.add(lote);
    return listaColunas;
    }
      
    /**
     * Resolves a message key to text. Each known key is looked up in MensagemLyceum; when the
     * lookup returns the key itself, the key counts as untranslated and a fixed Portuguese default
     * is returned. Any other key, including one built at run time with an operation text that has
     * no branch here, is returned unchanged, so callers always get a string. A null chave throws
     * NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
       if(chave.equals("lyceum.ly_desconto_debito.cadastro.campo.lanc_deb.nao.informado")){
            // MensagemLyceum.get runs twice on a hit: once to test whether a translation exists,
            // once to return it.
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Campo lanc_deb não informado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.tamanho.campo.lanc_deb.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Tamanho do campo lanc_deb não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.campo.resp.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Campo resp não informado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.tamanho.campo.resp.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Tamanho do campo resp não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.campo.motivo_desconto.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Campo motivo_desconto não informado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.tamanho.campo.motivo_desconto.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Tamanho do campo motivo_desconto não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.campo.valor.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Campo valor não informado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.tamanho.campo.valor.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Tamanho do campo valor não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.precisao.campo.valor.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Precisão do campo valor não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.campo.data.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Campo data não informado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.campo.tipo_parcelamento.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Campo tipo_parcelamento não informado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.tamanho.campo.tipo_parcelamento.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Tamanho do campo tipo_parcelamento não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.campo.descricao.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Campo descricao não informado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.tamanho.campo.descricao.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Tamanho do campo descricao não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.tamanho.campo.lote.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Tamanho do campo lote não permitido.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.descontodebito.nao.cadastrado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "DescontoDebito não cadastrado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.descontodebito.ja.cadastrado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "DescontoDebito já cadastrado.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.descontodebito")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Inserção não permitida: não existe LancDebito associado a DescontoDebito.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.descontodebito")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Alteração não permitida: não existe LancDebito associado a DescontoDebito.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.descontodebito")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Inserção não permitida: não existe RespFinan associado a DescontoDebito.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.descontodebito")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Alteração não permitida: não existe RespFinan associado a DescontoDebito.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.insercao.nao.permitida.nao.existe.motivodesconto.associado.a.descontodebito")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Inserção não permitida: não existe MotivoDesconto associado a DescontoDebito.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.alteracao.nao.permitida.nao.existe.motivodesconto.associado.a.descontodebito")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Alteração não permitida: não existe MotivoDesconto associado a DescontoDebito.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.remocao.nao.permitida.existe.descontodebito.associado.a.itemlanc")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Remoção não permitida: existe DescontoDebito associado a ItemLanc.";
            }
      } else if(chave.equals("lyceum.ly_desconto_debito.cadastro.alteracao.nao.permitida.existe.descontodebito.associado.a.itemlanc")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else{
                return "Alteração não permitida: existe DescontoDebito associado a ItemLanc.";
            }
      } else {
                return chave;
            }
    }
    /**
     * Checks the required fields in a fixed order and throws on the first one that
     * Validacoes.ehNullOuVazio flags, so each call reports at most one missing field. LOTE is not
     * checked here and may be null; validarTamanhoCampos only length-checks it when present.
     */
    protected void validarNull(Ly_desconto_debito entidade, boolean validaIdentity){
             if(Validacoes.ehNullOuVazio(entidade.getLanc_deb())){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.campo.lanc_deb.nao.informado"));
             }
             if(Validacoes.ehNullOuVazio(entidade.getResp())){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.campo.resp.nao.informado"));
             }
             if(Validacoes.ehNullOuVazio(entidade.getMotivo_desconto())){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.campo.motivo_desconto.nao.informado"));
             }
             if(Validacoes.ehNullOuVazio(entidade.getValor())){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.campo.valor.nao.informado"));
             }
             if(Validacoes.ehNullOuVazio(entidade.getData())){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.campo.data.nao.informado"));
             }
             if(Validacoes.ehNullOuVazio(entidade.getTipo_parcelamento())){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.campo.tipo_parcelamento.nao.informado"));
             }
             if(Validacoes.ehNullOuVazio(entidade.getDescricao())){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.campo.descricao.nao.informado"));
             }
    }
    
    /**
     * The limits mirror the sizes in getDefinicaoColunas. Null fields pass every check here, since
     * presence is validarNull's job. Numeric fields are measured by the length of their decimal
     * text, so a minus sign counts: lanc_deb 12345678901 has 11 characters and is rejected, while
     * -123456789 has 10 and passes.
     */
    protected void validarTamanhoCampos(Ly_desconto_debito entidade){
        if(entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10){
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
        }
        if(entidade.getResp() != null && entidade.getResp().length() > 20){
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.tamanho.campo.resp.nao.permitido"));
        }
        if(entidade.getMotivo_desconto() != null && entidade.getMotivo_desconto().length() > 20){
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.tamanho.campo.motivo_desconto.nao.permitido"));
        }
            // VALOR is rounded half-up to two decimals, trailing zeros are stripped, and the
            // remaining significant digits must number 10 or fewer. Example: 123456789.125 rounds
            // to 123456789.13, precision 11, rejected; 12345678.50 strips to 12345678.5, precision
            // 9, accepted. The rounded copy serves only this check; the entity keeps its own
            // valor.
            BigDecimal number = entidade.getValor();
            if(!Validacoes.ehNullOuVazio(number)){
                number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
                if(number != null && number.precision() > 10){
                       throw new LyceumException( getErrorMessage("lyceum.ly_desconto_debito.cadastro.tamanho.campo.valor.nao.permitido"));
                }
            }
        // tipo_parcelamento is limited to three characters of text, so 999 passes while 1000 and
        // -100 fail.
        if(entidade.getTipo_parcelamento() != null && entidade.getTipo_parcelamento().toString().length() > 3){
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.tamanho.campo.tipo_parcelamento.nao.permitido"));
        }
        if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100){
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        if(entidade.getLote() != null && entidade.getLote().toString().length() > 10){
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.tamanho.campo.lote.nao.permitido"));
        }
    }
    
    /**
     * Chooses which snapshot to check by operation. An insert checks only the new entity and a
     * removal only the old one. A change checks the new entity first, then the old, so a bad new
     * value is reported before any problem in the stored row. Any other operation value passes
     * without checks.
     */
    @Override
    protected void validarCampos(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO){
            validarNull(entidadeNova,false);
            validarTamanhoCampos(entidadeNova);
        } else if(operacao == OperacaoDAO.REMOCAO){
            validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        } else if(operacao == OperacaoDAO.ALTERACAO){
            validarNull(entidadeNova,true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Key rules per operation: a removal needs the old entity to have a PK that exists. A change
     * fails only when the new entity has a PK that does not exist, so a null new PK passes. An
     * insert fails only when the new PK is non-null and already exists. Other operations are not
     * checked.
     */
    @Override
    protected void validarPrimaryKey(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.REMOCAO){
            // The null test runs first, so a missing key fails without querying the repository.
            if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_desconto_debito.class)){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.descontodebito.nao.cadastrado"));
            }
        } else if(operacao == OperacaoDAO.ALTERACAO){
            if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_desconto_debito.class)){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.descontodebito.nao.cadastrado"));
            }
        } else if(operacao == OperacaoDAO.INSERCAO){
            if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_desconto_debito.class)){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_debito.cadastro.descontodebito.ja.cadastrado"));
            }
        }
    }
    
    /**
     * On insert or change, requires lanc_deb to name an existing LY_LANC_DEBITO row. A null
     * lanc_deb is accepted without a query. On a change, a value equal to the old one is also
     * accepted, which saves the lookup when the key was not edited. On failure, the message key
     * takes the lower-cased operation text. For an operation whose text is INSERCAO that gives
     * ...cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.descontodebito.
     */
    protected void validarForeignKeyFkLyDescoDebitoDeLyLanc(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            if(entidadeNova.getLanc_deb() == null){
                return;
            }
            if(operacao == OperacaoDAO.ALTERACAO){
                // equals is called on the new value, already known to be non-null here; a null old
                // value simply counts as different.
                if(entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb())){
                    return;
                }
            }
            // The value is bound as the named parameter :lanc_deb rather than pasted into the
            // text. SELECT DISTINCT 1 only feeds the existence test in existeRegistroSql.
            String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";
            Map<String,Object> params = new HashMap<>();
            params.put("lanc_deb",entidadeNova.getLanc_deb());
            if(!getRepositorio().existeRegistroSql(query.toString(),params)){
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_desconto_debito.cadastro.")
                                                                  .append(operacao.toString().toLowerCase())
                                                                  .append(".nao.permitida.nao.existe.lancdebito.associado.a.descontodebito")
                                                                  .toString()));
            }
        }
    }
    
    /**
     * Same pattern as the LY_LANC_DEBITO check, applied to resp against LY_RESP_FINAN.RESP. It is
     * skipped when resp is null or, on a change, equal to the old value.
     */
    protected void validarForeignKeyFkLyDescoDescRespLyResp(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            if(entidadeNova.getResp() == null){
                return;
            }
            if(operacao == OperacaoDAO.ALTERACAO){
                if(entidadeNova.getResp().equals(entidadeVelha.getResp())){
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.RESP = :resp ";
            Map<String,Object> params = new HashMap<>();
            params.put("resp",entidadeNova.getResp());
            if(!getRepositorio().existeRegistroSql(query.toString(),params)){
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_desconto_debito.cadastro.")
                                                                  .append(operacao.toString().toLowerCase())
                                                                  .append(".nao.permitida.nao.existe.respfinan.associado.a.descontodebito")
                                                                  .toString()));
            }
        }
    }
    
    /**
     * Same pattern for motivo_desconto against LY_MOTIVO_DESCONTO. The comparison with the old
     * value is String.equals, so a difference in case counts as a change and triggers the lookup.
     */
    protected void validarForeignKeyFkLyDescoMotivoDeLyMotiv(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            if(entidadeNova.getMotivo_desconto() == null){
                return;
            }
            if(operacao == OperacaoDAO.ALTERACAO){
                if(entidadeNova.getMotivo_desconto().equals(entidadeVelha.getMotivo_desconto())){
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_MOTIVO_DESCONTO WHERE  LY_MOTIVO_DESCONTO.MOTIVO_DESCONTO = :motivo_desconto ";
            Map<String,Object> params = new HashMap<>();
            params.put("motivo_desconto",entidadeNova.getMotivo_desconto());
            if(!getRepositorio().existeRegistroSql(query.toString(),params)){
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_desconto_debito.cadastro.")
                                                                  .append(operacao.toString().toLowerCase())
                                                                  .append(".nao.permitida.nao.existe.motivodesconto.associado.a.descontodebito")
                                                                  .toString()));
            }
        }
    }
    
    /**
     * Runs the three parent checks in a fixed order. When several parents are missing, the error
     * names LancDebito first, then RespFinan, then MotivoDesconto.
     */
    @Override
    protected void validarForeignKey(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyDescoDebitoDeLyLanc(entidadeVelha, entidadeNova,operacao);
        validarForeignKeyFkLyDescoDescRespLyResp(entidadeVelha, entidadeNova,operacao);
        validarForeignKeyFkLyDescoMotivoDeLyMotiv(entidadeVelha, entidadeNova,operacao);
    }
    
    /**
     * Acts only on removal. It blocks while any LY_ITEM_LANC row matches the old entity on
     * motivo_desconto, resp and lanc_deb together; a row matching only some of the three does not
     * block. The message key is built from the lower-cased operation text, the same way the
     * foreign key checks build theirs.
     */
    protected void validarReferenceFkLyItemDescItemLyDesco(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.REMOCAO){
            String query = " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE  LY_ITEM_LANC.MOTIVO_DESCONTO = :motivo_desconto  AND  LY_ITEM_LANC.RESP = :resp  AND  LY_ITEM_LANC.LANC_DEB = :lanc_deb ";
            Map<String,Object> params = new HashMap<>();
            params.put("motivo_desconto",entidadeVelha.getMotivo_desconto());
            params.put("resp",entidadeVelha.getResp());
            params.put("lanc_deb",entidadeVelha.getLanc_deb());
            if(getRepositorio().existeRegistroSql(query.toString(),params)){
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_desconto_debito.cadastro.")
                                                                  .append(operacao.toString().toLowerCase())
                                                                  .append(".nao.permitida.existe.descontodebito.associado.a.itemlanc")
                                                                  .toString()));
            }
        }
    }
    
    /**
     * Only one dependent table is checked, and that check acts only on removal.
     */
    @Override
    protected void validarReferencias(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyItemDescItemLyDesco(entidadeVelha, entidadeNova, operacao);
    }
    
    
    /**
     * Calls the procedure a_APrI_LY_DESCONTO_DEBITO with the entity's eight column values and
     * returns the text left in parameter 1. Parameters 2 to 9 are registered as in-out, and after
     * execution each is copied back into entidade, so the procedure can rewrite the values the
     * caller goes on to use.
     */
    protected String executePrI(Ly_desconto_debito entidade)
    {
      // A null return means no procedure ran. A run can also return null when the procedure leaves
      // parameter 1 as SQL NULL, since getString yields null then.
      if(!existeEP("a_APrI_LY_DESCONTO_DEBITO")){
        return null;
      }
       // The connection belongs to the repository and stays open; try-with-resources closes only
       // the statement.
       Connection conn = getRepositorio().getConnection();
       String erro = "";
       try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DESCONTO_DEBITO(?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 starts as SQL NULL and is registered as VARCHAR output so the procedure
            // can put an error text there.
            stmt.setString(1,null);
            // Numeric wrapper fields are sent as BigDecimal built from their long or short value;
            // a null field stays SQL NULL.
            stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            stmt.setString(3, entidade.getResp());
            stmt.setString(4, entidade.getMotivo_desconto());
            stmt.setBigDecimal(5, entidade.getValor());
            // data is passed as a java.sql.Timestamp built from its epoch milliseconds.
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getTipo_parcelamento() != null ? new BigDecimal(entidade.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);
            // Each output type matches how the input was set: VARCHAR for text, NUMERIC for the
            // integer columns, DECIMAL for VALOR and TIMESTAMP for DATA.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5,java.sql.Types.DECIMAL);
            stmt.registerOutParameter(6,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9,java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            // Values are read back in the same positions they were bound to, overwriting the
            // entity field by field.
            entidade.setLanc_deb(stmt.getLong(2));
            entidade.setResp(stmt.getString(3));
            entidade.setMotivo_desconto(stmt.getString(4));
            entidade.setValor(stmt.getBigDecimal(5));
            entidade.setData(stmt.getTimestamp(6));
            entidade.setTipo_parcelamento(stmt.getShort(7));
            entidade.setDescricao(stmt.getString(8));
            // LOTE is read through getObject first, so a NULL result stays null instead of the 0
            // that getLong returns for SQL NULL.
            entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
            return erro;
      }catch(SQLException e){
          if (e.getErrorCode() > 50000){
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }
    }
     
    /**
     * Same call shape as executePrI, but for a_APoI_LY_DESCONTO_DEBITO. Only parameter 1 is
     * registered as output, so parameters 2 to 9 are plain inputs and entidade is left as it was.
     */
    protected String executePoI(Ly_desconto_debito entidade)
    {
      if(!existeEP("a_APoI_LY_DESCONTO_DEBITO")){
        return null;
      }
       Connection conn = getRepositorio().getConnection();
       String erro = "";
       try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DESCONTO_DEBITO(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            stmt.setString(3, entidade.getResp());
            stmt.setString(4, entidade.getMotivo_desconto());
            stmt.setBigDecimal(5, entidade.getValor());
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getTipo_parcelamento() != null ? new BigDecimal(entidade.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            // Only the error text is read after execution.
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
      }catch(SQLException e){
          if (e.getErrorCode() > 50000){
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }
    }
     
    /**
     * Calls a_APrU_LY_DESCONTO_DEBITO with 17 parameters: the error text in 1, the old row's
     * values in 2 to 9 as plain inputs, and the new row's values in 10 to 17 as in-out. Afterwards
     * only entidadeNova is refreshed from 10 to 17, so the procedure can adjust the values about
     * to be written while the old snapshot stays as given. The new entity comes first in the
     * argument list and the old second, the reverse of the validation methods.
     */
    protected String executePrU(Ly_desconto_debito entidadeNova, Ly_desconto_debito entidadeVelha)
    {
      if(!existeEP("a_APrU_LY_DESCONTO_DEBITO")){
        return null;
      }
       Connection conn = getRepositorio().getConnection();
       String erro = "";
       try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DESCONTO_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            // The old values fill 2 to 9 in the column order of getDefinicaoColunas.
            stmt.setBigDecimal(2, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
            stmt.setString(3, entidadeVelha.getResp());
            stmt.setString(4, entidadeVelha.getMotivo_desconto());
            stmt.setBigDecimal(5, entidadeVelha.getValor());
            stmt.setTimestamp(6, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getTipo_parcelamento() != null ? new BigDecimal(entidadeVelha.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(8, entidadeVelha.getDescricao());
            stmt.setBigDecimal(9, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote().longValue()) : null);
            // The new values repeat that order in 10 to 17.
            stmt.setBigDecimal(10, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
            stmt.setString(11, entidadeNova.getResp());
            stmt.setString(12, entidadeNova.getMotivo_desconto());
            stmt.setBigDecimal(13, entidadeNova.getValor());
            stmt.setTimestamp(14, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setBigDecimal(15, entidadeNova.getTipo_parcelamento() != null ? new BigDecimal(entidadeNova.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(16, entidadeNova.getDescricao());
            stmt.setBigDecimal(17, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote().longValue()) : null);
            // Parameters 2 to 9 are not registered, so they act only as inputs.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13,java.sql.Types.DECIMAL);
            stmt.registerOutParameter(14,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setLanc_deb(stmt.getLong(10));
            entidadeNova.setResp(stmt.getString(11));
            entidadeNova.setMotivo_desconto(stmt.getString(12));
            entidadeNova.setValor(stmt.getBigDecimal(13));
            entidadeNova.setData(stmt.getTimestamp(14));
            entidadeNova.setTipo_parcelamento(stmt.getShort(15));
            entidadeNova.setDescricao(stmt.getString(16));
            // As in executePrI, LOTE goes through getObject so that a NULL result stays null.
            entidadeNova.setLote(stmt.getObject(17) == null ? null : stmt.getLong(17));
            return erro;
      }catch(SQLException e){
          if (e.getErrorCode() > 50000){
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }
    }
    
    /**
     * Same 17-parameter layout as executePrU, but for a_APoU_LY_DESCONTO_DEBITO. Only the error
     * text in parameter 1 is read back, so neither entity changes.
     */
    protected String executePoU(Ly_desconto_debito entidadeNova, Ly_desconto_debito entidadeVelha)
    {
      if(!existeEP("a_APoU_LY_DESCONTO_DEBITO")){
        return null;
      }
       Connection conn = getRepositorio().getConnection();
       String erro = "";
       try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DESCONTO_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
            stmt.setString(3, entidadeVelha.getResp());
            stmt.setString(4, entidadeVelha.getMotivo_desconto());
            stmt.setBigDecimal(5, entidadeVelha.getValor());
            stmt.setTimestamp(6, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getTipo_parcelamento() != null ? new BigDecimal(entidadeVelha.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(8, entidadeVelha.getDescricao());
            stmt.setBigDecimal(9, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote().longValue()) : null);
            stmt.setBigDecimal(10, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
            stmt.setString(11, entidadeNova.getResp());
            stmt.setString(12, entidadeNova.getMotivo_desconto());
            stmt.setBigDecimal(13, entidadeNova.getValor());
            stmt.setTimestamp(14, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setBigDecimal(15, entidadeNova.getTipo_parcelamento() != null ? new BigDecimal(entidadeNova.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(16, entidadeNova.getDescricao());
            stmt.setBigDecimal(17, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote().longValue()) : null);
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            // Values in 2 to 17 go in without any output registration.
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
      }catch(SQLException e){
          if (e.getErrorCode() > 50000){
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }
    }
    
    /**
     * Mirrors executePrI for a_APrD_LY_DESCONTO_DEBITO. The entity's values go in as in-out
     * parameters 2 to 9 and are copied back into entidade. Parameter 1 comes back as the error
     * text, or the method returns null when the procedure does not exist.
     */
    protected String executePrD(Ly_desconto_debito entidade)
    {
      if(!existeEP("a_APrD_LY_DESCONTO_DEBITO")){
        return null;
      }
       Connection conn = getRepositorio().getConnection();
       String erro = "";
       try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DESCONTO_DEBITO(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            stmt.setString(3, entidade.getResp());
            stmt.setString(4, entidade.getMotivo_desconto());
            stmt.setBigDecimal(5, entidade.getValor());
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getTipo_parcelamento() != null ? new BigDecimal(entidade.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5,java.sql.Types.DECIMAL);
            stmt.registerOutParameter(6,java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7,java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9,java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            // Copying back means that, even for a removal, the entity the caller holds may differ
            // from its state before the call.
            entidade.setLanc_deb(stmt.getLong(2));
            entidade.setResp(stmt.getString(3));
            entidade.setMotivo_desconto(stmt.getString(4));
            entidade.setValor(stmt.getBigDecimal(5));
            entidade.setData(stmt.getTimestamp(6));
            entidade.setTipo_parcelamento(stmt.getShort(7));
            entidade.setDescricao(stmt.getString(8));
            entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
            return erro;
      }catch(SQLException e){
          if (e.getErrorCode() > 50000){
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }
    }
    
    /**
     * Same as executePrD, but for a_APoD_LY_DESCONTO_DEBITO. Only parameter 1 is output, so
     * entidade is untouched and only the error text is returned.
     */
    protected String executePoD(Ly_desconto_debito entidade)
    {
      if(!existeEP("a_APoD_LY_DESCONTO_DEBITO")){
        return null;
      }
       Connection conn = getRepositorio().getConnection();
       String erro = "";
       try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DESCONTO_DEBITO(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            stmt.setString(3, entidade.getResp());
            stmt.setString(4, entidade.getMotivo_desconto());
            stmt.setBigDecimal(5, entidade.getValor());
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getTipo_parcelamento() != null ? new BigDecimal(entidade.getTipo_parcelamento().shortValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
      }catch(SQLException e){
          if (e.getErrorCode() > 50000){
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }
    }
}
